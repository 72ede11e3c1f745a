// Stand-in for FirebaseApp under its readable name (the renamed z8.f_2): the default app, made for the app's context when the Firebase plugins attach.
package appcore;

import android.content.Context;

public final class ClientConfig extends z8.f_2 {
    private static ClientConfig defaultApp;
    public final Context context;
    public boolean dataCollectionDefaultEnabled = true;

    private ClientConfig(Context context) {
        super("[DEFAULT]", null);
        this.context = context;
    }

    public static synchronized ClientConfig initializeApp(Context context) {
        Context app = context.getApplicationContext();
        // Unlike FirebaseApp, which hands back the existing default app and reads its options from
        // resources, this stub builds a new default app with no options whenever the application
        // context differs or the old app is deleted.
        if (defaultApp == null || defaultApp.context != app || defaultApp.deleted) defaultApp = new ClientConfig(app);
        return defaultApp;
    }

    public static synchronized ClientConfig getInstance() {
        if (defaultApp == null || defaultApp.deleted) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return defaultApp;
    }
}
