// Stand-in for media3's DefaultAnalyticsCollector: its period-queue tracker and the player it watches.
package app.channels;

import com.google.android.gms.internal.measurement.ic_2;

import playerstate.PlayerOwner;

public class PlayerEventHub {
    public final ic_2 interruptState;
    public final PlayerOwner owner;

    public PlayerEventHub(ic_2 interruptState, PlayerOwner owner) {
        this.interruptState = interruptState;
        this.owner = owner;
    }
}
