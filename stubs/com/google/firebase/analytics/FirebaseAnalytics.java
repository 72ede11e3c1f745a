// Stand-in for Firebase Analytics: the measurement client (a) of this app and the executor its calls run on (b).
package com.google.firebase.analytics;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.gms.internal.measurement.e8_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Context context;
    public final e8_2 a = new e8_2();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application context replaces the instance here, while Firebase Analytics keeps its
        // first one.
        if (instance == null || instance.context != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    /** The client's own thread, so reads run after the operations queued before them. */
    public Executor b() {
        return a.executor;
    }
}
