/*
 * Runnable that performs one of three bridge actions chosen by kind: 0 flushes pending work, 1
 * sends DMA consent, and any other value sends storage consent. Both consent paths read the
 * bridge's remote service once. If it is absent they log a warning and stop; otherwise they send
 * metadata built by buildMetadata(false) and then signal a state change.
 */
package app.analytics2;

import android.os.RemoteException;

public final class ConsentUpdateTask implements Runnable {

    public final int kind;
    public final ServiceBridge service;

    public ConsentUpdateTask(ServiceBridge service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        ServiceBridge svc;
        switch(this.kind) {
            case 0:
                this.service.flushPending();
                return;
            case 1:
                svc = this.service;
                AppContext ctx = (AppContext) svc.wrapped;
                RemoteServiceInterface remote = svc.remoteService;
                // With no bound remote service nothing is sent or queued, so the warning is the
                // only effect.
                if (remote == null) {
                    AppLogger logger = ctx.logger;
                    AppContext.ensureInitialized(logger);
                    logger.warn.log("Failed to send Dma consent settings to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        AppMetadata metadata = svc.buildMetadata(false);
                        remote.sendDmaConsent(metadata);
                        // Reached only if the send did not throw, so a state change is signalled
                        // only after a successful send.
                        svc.notifyStateChanged();
                    } catch(RemoteException e) {
                        AppLogger logger = ctx.logger;
                        AppContext.ensureInitialized(logger);
                        logger.warn.logWithException(e, "Failed to send Dma consent settings to the service");
                    }
                }
                return;
            // Every kind other than 0 and 1 lands here, including negative values.
            default:
            svc = this.service;
            AppContext ctx2 = (AppContext) svc.wrapped;
            RemoteServiceInterface remote2 = svc.remoteService;
            if (remote2 == null) {
                AppLogger logger = ctx2.logger;
                AppContext.ensureInitialized(logger);
                logger.warn.log("Failed to send storage consent settings to service");
            } else {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    AppMetadata metadata2 = svc.buildMetadata(false);
                    remote2.sendStorageConsent(metadata2);
                    svc.notifyStateChanged();
                } catch(RemoteException e) {
                    AppLogger logger = ctx2.logger;
                    AppContext.ensureInitialized(logger);
                    logger.warn.logWithException(e, "Failed to send storage consent settings to the service");
                }
            }
        }
    }
}
