// Stand-in for media3's DefaultAnalyticsCollector: its period-queue tracker and the player it watches; k1.e_2 is the whole collector.
package app.channels;

import com.google.android.gms.internal.measurement.ic_2;

import playerstate.PlayerOwner;

public class PlayerEventHub {
    public final ic_2 interruptState = new ic_2(null);
    public PlayerOwner owner;
}
