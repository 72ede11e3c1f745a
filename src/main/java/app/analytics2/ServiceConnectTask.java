/*
 * Runnable that installs a newly bound remote service on the connector's bridge while holding the
 * connector's lock. Both modes first clear the connector's connecting flag. If the bridge is not
 * yet connected, they store the service, signal a state change and retry pending work. Mode 0 logs
 * at info level. Every other mode logs at debug level and then shuts down and clears the bridge's
 * executor if one exists.
 */
package app.analytics2;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectTask implements Runnable {

    public final int mode;
    public final RemoteServiceInterface service;
    public final ServiceConnector connector;

    public ServiceConnectTask(ServiceConnector connector, RemoteServiceInterface service, int mode) {
        this.mode = mode;
        this.service = service;
        this.connector = connector;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    ServiceConnector c = this.connector;
                    synchronized (c) {
                        // Cleared before the connected check, so the flag resets even when the new
                        // service is discarded.
                        c.connecting = false;

                        ServiceBridge b = c.bridge;
                        if(b.isConnected()) {
                            // An already connected bridge keeps its current service, and the new
                            // one is ignored.
                            return;
                        }
                        AppLogger logger = ((AppContext) b.wrapped).logger;
                        AppContext.ensureInitialized(logger);
                        logger.info.log("Connected to service");
                        RemoteServiceInterface service = this.service;
                        b.checkOnWorkerThread();
                        b.remoteService = service;
                        b.notifyStateChanged();
                        b.retryPending();
                    }
                    return;
                }
            default:
                {
                    ServiceConnector c = this.connector;
                    synchronized (c) {
                        c.connecting = false;

                        ServiceBridge b = c.bridge;
                        if(!b.isConnected()) {
                            AppLogger logger = ((AppContext) b.wrapped).logger;
                            AppContext.ensureInitialized(logger);
                            logger.debug.log("Connected to remote service");
                            RemoteServiceInterface service = this.service;
                            b.checkOnWorkerThread();
                            b.remoteService = service;
                            b.notifyStateChanged();
                            b.retryPending();
                        }
                    }
                    // Runs outside the lock, whether or not the service was installed.
                    ServiceBridge b = c.bridge;
                    ExecutorService executor = b.executor;
                    if (executor != null) {
                         executor.shutdownNow();
                         // Clearing the field makes later runs skip the shutdown.
                         b.executor = null;
                    }
                    return;
                }
        }
    }
}
