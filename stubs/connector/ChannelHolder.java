// Stand-in for the Firebase analytics connector's listener holder: registers an event forwarder for its listener.
package connector;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ChannelHolder {
    public final Object channel;

    public ChannelHolder(AppMeasurementSdk sdk, Object channel) {
        this.channel = channel;
        sdk.a(new app.analytics.EventForwarder(this, 1));
    }
}
