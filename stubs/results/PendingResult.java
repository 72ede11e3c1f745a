// Stand-in for the record plugin's method result: whatever thread the recorder answers on, Dart gets it on the main thread.
package results;

import io.flutter.plugin.common.MethodChannel;

public class PendingResult extends jc.b_2 implements MethodChannel.Result {
    public final Object result;

    public PendingResult(MethodChannel.Result result) {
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
            ((MethodChannel.Result) result).notImplemented();
            return kotlin.Unit.INSTANCE;
        });
    }
}
