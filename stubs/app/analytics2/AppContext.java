// Stand-in for the measurement SDK's main object: its worker, logger, config, stored state and components.
package app.analytics2;

import android.content.Context;

public class AppContext implements ClockSource {
    public final Context context;
    public final UploadExecutor executor = new UploadExecutor();
    public final AppLogger logger = new AppLogger();
    public final PersistedState persistedState = new PersistedState();
    public final tracking.Tracker clock = new tracking.Tracker();
    public final AppConfig config = new AppConfig();
    public final Identity identity;
    public final ServiceOwner serviceOwner;
    public final MeasurementScheduler scheduler;
    public final ClientState clientState;
    public final ServiceBridge serviceBridge;
    public boolean enabled = true;

    public AppContext(Context context, String appId) {
        this.context = context;
        this.identity = new Identity(appId);
        this.serviceOwner = new ServiceOwner(this);
        this.scheduler = new MeasurementScheduler(this);
        this.clientState = new ClientState(context);
        this.serviceBridge = new ServiceBridge(this);
    }

    @Override
    public tracking.Tracker getClock() {
        return clock;
    }

    /** The measurement can run: its worker and logger are there. */
    @Override
    public void checkReady() {
        ensureInitialized(executor);
        ensureInitialized(logger);
    }

    public ServiceBridge getServiceBridge() {
        return serviceBridge;
    }

    /** A component used before it was created. */
    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public Identity getIdentity() {
        return identity;
    }

    public timing.SessionTimer getSessionTracker() {
        return scheduler.timer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The app the measurement runs for. */
    public static final class Identity {
        public final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
