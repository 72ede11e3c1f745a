// Stand-in for the record plugin's queued start: runs once the recording before it has stopped.
package callbacks;

public final class DeferredStart implements kotlin.jvm.functions.Function0<Object> {
    public final app.recording.RecordingController controller;
    public final recorder.RecordingConfig config;
    public final ResultCallback callback;

    public DeferredStart(app.recording.RecordingController controller, recorder.RecordingConfig config, ResultCallback callback) {
        this.controller = controller;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        controller.start(config, callback);
        return kotlin.Unit.INSTANCE;
    }
}
