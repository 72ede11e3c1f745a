/*
 * Runnable that fills a caller-supplied AtomicReference with a value chosen by kind. Kinds 0 to 4
 * read one config setting (long, int, string, flag or double) for the current app id. They hold
 * the reference's monitor while reading and call notify in a finally block, so a thread waiting on
 * that reference wakes whether the read succeeds or fails. Kind 5 and any other value instead
 * build a ServiceTask and submit it to the bridge, passing the reference on; this class does not
 * notify for those kinds.
 */
package app.analytics2;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {

    /**
     * Shared with the waiting caller, and also the object whose monitor is locked and notified.
     */
    public final AtomicReference result;
    public final int kind;
    public final ServiceOwner owner;

    /**
     * All three branches do the same thing, so a null owner is rejected for every kind.
     */
    public ResultTask(ServiceOwner owner, AtomicReference result, int kind) {
        this.kind = kind;
        if(kind != 3) {
            if(kind != 4) {
                this.result = result;
                Objects.requireNonNull(owner);
                this.owner = owner;
            } else {
                this.result = result;
                Objects.requireNonNull(owner);
                this.owner = owner;
            }
        } else {
            this.result = result;
            Objects.requireNonNull(owner);
            this.owner = owner;
        }
    }

    /**
     * Stores the owner without a null check; the boolean is never read.
     */
    public ResultTask(ServiceOwner owner, AtomicReference result, int kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    private final void fetchIntoResult() {
        AtomicReference wrapper = this.result;
        synchronized (wrapper) {
            try {
                AppContext ctx = (AppContext) this.owner.wrapped;
                double val = ctx.config.getDouble(ctx.getIdentity().getAppId(), Flags.FLAG_E);
                this.result.set(Double.valueOf(val));
            }
            finally {
                // notify needs the monitor, which the enclosing synchronized block holds. Because
                // it runs in finally, a failing config read still wakes the waiter, which then
                // sees whatever the reference held before.
                AtomicReference refFinal = this.result;
                refFinal.notify();
            }
        }
    }

    @Override
    public final void run() {
        AtomicReference wrapper;
        switch (this.kind) {
            case 0:
                wrapper = this.result;
                synchronized (wrapper) {
                    try {
                        AppContext ctx = (AppContext) this.owner.wrapped;
                        long value = ctx.config.getLong(ctx.getIdentity().getAppId(), Flags.FLAG_A);
                        this.result.set((Long) value);
                    }
                    finally {
                        AtomicReference refFinal = this.result;
                        refFinal.notify();
                    }
                }
                return;
            case 0x1:
                wrapper = this.result;
                synchronized (wrapper) {
                    try {
                        AppContext ctx = (AppContext) this.owner.wrapped;
                        int value = ctx.config.getInt(ctx.getIdentity().getAppId(), Flags.FLAG_B);
                        this.result.set(Integer.valueOf(value));
                    }
                    finally {
                        AtomicReference refFinal = this.result;
                        refFinal.notify();
                    }
                }
                return;
            case 0x2:
                wrapper = this.result;
                synchronized (wrapper) {
                    try {
                        AppContext ctx = (AppContext) this.owner.wrapped;
                        String value = ctx.config.getString(ctx.getIdentity().getAppId(), Flags.FLAG_C);
                        this.result.set(value);
                    }
                    finally {
                        AtomicReference refFinal = this.result;
                        refFinal.notify();
                    }
                }
                return;
            case 0x3:
                wrapper = this.result;
                synchronized (wrapper) {
                    try {
                        AppContext ctx = (AppContext) this.owner.wrapped;
                        boolean value = ctx.config.isFlagEnabled(ctx.getIdentity().getAppId(), Flags.FLAG_D);
                        this.result.set(Boolean.valueOf(value));
                    }
                    finally {
                        AtomicReference refFinal = this.result;
                        refFinal.notify();
                    }
                }
                return;
            case 0x4:
                // Kind 4 reads a double and follows the same set-then-notify pattern in a separate
                // method.
                fetchIntoResult();
                return;
            case 0x5:
                BaseWrapper wrapperOwner = this.owner;
                // Client state is initialized before its snapshot is turned into the Bundle that
                // is sent with task kind 6.
                ClientState state = ((AppContext) wrapperOwner.wrapped).clientState;
                AppContext.ensureInitialized(state);
                Bundle bundle = state.snapshot.toBundle();
                ServiceBridge bridge = ((AppContext) wrapperOwner.wrapped).getServiceBridge();
                AtomicReference res = this.result;
                bridge.checkOnWorkerThread();
                bridge.checkInitialized();
                AppMetadata metadata = bridge.buildMetadata(false);
                ServiceTask task = new ServiceTask(bridge, res, metadata, bundle, 6);
                // The method returns as soon as the task is submitted; it does not wait for the
                // result.
                bridge.submit(task);
                return;
            // Any kind above 5 or below 0 asks the bridge for a config of the SGTM client type,
            // delivered through the reference.
            default:
                ServiceBridge bridge2 = ((AppContext) owner.wrapped).getServiceBridge();
                ClientConfig config = ClientConfig.of(ClientType.SGTM_CLIENT);
                AtomicReference res2 = this.result;
                bridge2.checkOnWorkerThread();
                bridge2.checkInitialized();
                AppMetadata metadata2 = bridge2.buildMetadata(false);
                ServiceTask task2 = new ServiceTask(bridge2, res2, metadata2, config);
                bridge2.submit(task2);
        }

    }
}
