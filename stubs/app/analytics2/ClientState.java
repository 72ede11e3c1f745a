// Stand-in for measurement's client state: the measurement SharedPreferences and the values kept for the service.
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class ClientState {
    public final Context context;
    public final Snapshot snapshot = new Snapshot();

    public ClientState(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    /** Values the client hands to the service with a query; the stand-in client has none. */
    public static final class Snapshot {
        public Bundle toBundle() {
            return new Bundle();
        }
    }
}
