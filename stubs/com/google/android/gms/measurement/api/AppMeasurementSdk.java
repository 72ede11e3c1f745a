// Stand-in for Firebase's AppMeasurementSdk: keeps the listeners of logged measurement events.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;

public class AppMeasurementSdk {
    public final ArrayList<OnEventListener> listeners = new ArrayList<>();

    /** registerOnMeasurementEventListener. */
    public void a(OnEventListener listener) {
        // Listeners are only stored here; this stub never calls them, unlike the SDK.
        listeners.add(listener);
    }

    /** AppMeasurementSdk.OnEventListener. */
    public interface OnEventListener {
        void onEventLogged(String origin, String name, Bundle params, long timestamp);
    }
}
