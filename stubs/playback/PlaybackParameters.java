// Stand-in for media3's PlaybackParameters: the playback speed, and microseconds of media per millisecond played.
package playback;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;
    public final int scale;

    public PlaybackParameters(float speed) {
        // Any speed is taken here, even zero or below, unlike media3, which rejects a speed that
        // is not above zero.
        this.speed = speed;
        this.scale = Math.round(speed * 1000f);
    }
}
