// Stand-in for media3's MediaPeriodQueue: the analytics collector (hub) told of queue updates.
package player;

public final class PlayerHolder {
    public final app.channels.PlayerEventHub hub;

    public PlayerHolder(app.channels.PlayerEventHub hub) {
        this.hub = hub;
    }
}
