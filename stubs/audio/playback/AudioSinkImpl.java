// Stand-in for media3's AudioTrack output: the listeners its events go to.
package audio.playback;

public class AudioSinkImpl {
    public final audioevents.EventDispatcher listeners = new audioevents.EventDispatcher();
}
