// Stand-in for the Analytics reads: kind 0 the app instance id, kind 1 the session id (both null while collection is off).
package analyticscalls;

import java.util.UUID;
import java.util.concurrent.Callable;

import com.google.android.gms.internal.measurement.e8_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsCallable implements Callable {
    public final FirebaseAnalytics analytics;
    public final int kind;

    public AnalyticsCallable(FirebaseAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public Object call() {
        e8_2 client = analytics.a;
        if (!client.collectionEnabled) return null;
        if (kind == 0) {
            if (client.appInstanceId == null) client.appInstanceId = UUID.randomUUID().toString().replace("-", "");
            return client.appInstanceId;
        }
        if (client.sessionId == null) client.sessionId = System.currentTimeMillis() / 1000;
        return client.sessionId;
    }
}
