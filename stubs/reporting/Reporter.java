// Stand-in for Firebase Crashlytics: the collection switch, kept in the SDK's preferences, and its core.
package reporting;

import appcore.ClientConfig;
import reportcore.ReporterCore;

public final class Reporter {
    public static final String PREFERENCES = "com.google.firebase.crashlytics";
    public static final String COLLECTION_ENABLED = "firebase_crashlytics_collection_enabled";
    private static Reporter instance;
    public final ClientConfig app;
    public final ReporterCore core = new ReporterCore();

    private Reporter(ClientConfig app) {
        this.app = app;
    }

    public static synchronized Reporter getInstance() {
        ClientConfig app = ClientConfig.getInstance();
        if (instance == null || instance.app != app) instance = new Reporter(app);
        return instance;
    }

    /** recordException: a non-fatal error, logged for the next report. */
    public static void report(Throwable error) {
        android.util.Log.w("FirebaseCrashlytics", "Non-fatal exception", error);
    }

    public void setCollectionEnabled(boolean enabled) {
        app.context.getSharedPreferences(PREFERENCES, 0).edit().putBoolean(COLLECTION_ENABLED, enabled).commit();
    }
}
