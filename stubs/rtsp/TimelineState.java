// Stand-in for media3 RtspMediaSource's timeline fields; refresh publishes them as the current timeline.
package rtsp;

public final class TimelineState {
    public final TimelineState timeline = this;
    public long durationUs = -9223372036854775807L;
    public boolean seekable;
    public boolean live = true;
    public boolean placeholder = true;
    /** What the last refresh published: {durationUs, seekable, live}. */
    public Object[] published;

    public void refresh() {
        published = new Object[]{durationUs, seekable, live};
    }
}
