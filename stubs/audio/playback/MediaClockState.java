// Stand-in for media3's DefaultAudioSink: its current output listener, the sink listener and the capabilities receiver (h); the time since its last reset.
package audio.playback;

public class MediaClockState {
    public Object currentHandler;
    public DelegatingAdapter listener;
    public g6.f_2 h;
    /** Playback time since the last reset, and who is told when it is due. */
    public long sinceResetMs;
    public final Callback callback = new Callback();

    public static final class Callback {
        public Object host;
    }
}
