// Stand-in for measurement's client state: the measurement SharedPreferences.
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

public final class ClientState {
    public final Context context;

    public ClientState(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
