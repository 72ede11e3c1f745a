// Stand-in for the trace context of each thread.
package com.google.android.gms.internal.measurement;

public final class qh {
    private static final ThreadLocal<fi> SLOTS = ThreadLocal.withInitial(fi::new);

    public static fi c() {
        return SLOTS.get();
    }

    /** Sets the slot's context and gives back the one it replaced. */
    public static gi b(fi slot, gi context) {
        gi previous = slot.a;
        slot.a = context;
        return previous;
    }
}
