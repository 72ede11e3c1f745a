// Stand-in for the measurement SDK's main flags class: its flag cache.
package com.google.android.gms.internal.measurement;

public final class t3_2 {
    public static final app.analytics2.ChannelHandler a = new app.analytics2.ChannelHandler(k6_2.FLAGS, 81);
}
