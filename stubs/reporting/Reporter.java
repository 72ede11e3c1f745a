// Stand-in for Firebase Crashlytics: the collection switch, kept in the SDK's preferences, and its core, started with the app; it catches the crashes.
package reporting;

import java.io.File;

import appcore.ClientConfig;
import reportcore.ReporterCore;

public final class Reporter {
    public static final String PREFERENCES = "com.google.firebase.crashlytics";
    public static final String COLLECTION_ENABLED = "firebase_crashlytics_collection_enabled";
    private static Reporter instance;
    private static boolean catching;
    public final ClientConfig app;
    public final ReporterCore core = new ReporterCore();

    private Reporter(ClientConfig app) {
        this.app = app;
        core.start(new File(app.context.getFilesDir(), "crashlytics"), collectionEnabled(app));
    }

    public static synchronized Reporter getInstance() {
        ClientConfig app = ClientConfig.getInstance();
        if (instance == null || instance.app != app) instance = new Reporter(app);
        if (!catching) {
            catching = true;
            Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                instance.core.crash(error);
                if (platform != null) platform.uncaughtException(thread, error);
            });
        }
        return instance;
    }

    /** The switch stored, else the app's data-collection default. */
    public static boolean collectionEnabled(ClientConfig app) {
        android.content.SharedPreferences preferences = app.context.getSharedPreferences(PREFERENCES, 0);
        // Unlike Crashlytics, which also checks the manifest's
        // firebase_crashlytics_collection_enabled entry before falling back to the app default,
        // this stub reads only the preference.
        return preferences.getBoolean(COLLECTION_ENABLED, app.dataCollectionDefaultEnabled);
    }

    /** recordException: a non-fatal error, logged for the next report. */
    public static void report(Throwable error) {
        // The error only goes to Logcat here; Crashlytics' recordException also stores it as a
        // non-fatal event for upload.
        android.util.Log.w("FirebaseCrashlytics", "Non-fatal exception", error);
    }

    public void setCollectionEnabled(boolean enabled) {
        app.context.getSharedPreferences(PREFERENCES, 0).edit().putBoolean(COLLECTION_ENABLED, enabled).commit();
    }
}
