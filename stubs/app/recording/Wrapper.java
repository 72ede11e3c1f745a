// Stand-in for the record plugin's recording under way (its session): the microphone, the settings, the engine, the state
// and the loudest amplitude read so far.
package app.recording;

public final class Wrapper {
    public final recorder.Microphone recorder;
    public recorder.RecordingConfig config;
    public final pump.StreamPump engine;
    /** The device a pause reaches. */
    public final Object handle;
    public recorder.RecordState state;
    public double maxAmplitude = -160.0;

    public Wrapper(recorder.Microphone microphone, recorder.RecordingConfig config, pump.StreamPump engine) {
        this.recorder = microphone;
        this.handle = microphone;
        this.config = config;
        this.engine = engine;
    }
}
