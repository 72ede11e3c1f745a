// Stand-in for media3's AudioOutput.Listener: the output's release and offload events.
package audioevents;

public interface AudioOutputListener {
    void onReleased();

    void onOffloadDataRequest();

    void onOffloadPresentationEnded();
}
