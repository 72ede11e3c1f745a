// Stand-in for media3's DefaultAudioSink: its current output listener and the sink listener.
package audio.playback;

public class MediaClockState {
    public Object currentHandler;
    public DelegatingAdapter listener;
}
