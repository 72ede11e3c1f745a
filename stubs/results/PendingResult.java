// Stand-in for the record plugin's method result: whatever thread the recorder answers on, Dart gets it on the main thread.
package results;

public class PendingResult extends jc.b_2 implements ac.s_2 {
    public final Object result;

    public PendingResult(ac.s_2 result) {
        super(result);
        this.result = result;
    }

    @Override
    public void success(Object value) {
        dispatch.Dispatcher.post(new app.recording.TaskRunner(7, this, value));
    }

    @Override
    public void notImplemented() {
        dispatch.Dispatcher.post(() -> {
            ((ac.s_2) result).notImplemented();
            return kotlin.Unit.INSTANCE;
        });
    }
}
