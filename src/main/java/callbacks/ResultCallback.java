/*
 * Function1 that completes a MethodChannel.Result with the value it receives, or, for kind 6,
 * routes a non-null value to AudioRecorder.reportError.
 */
package callbacks;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function1;

/**
 * Answers a method call with the value it is given (kind 9). Kind 6 completes a recorder start: null answers it, an
 * exception is reported on the pending result.
 */
public final class ResultCallback implements Function1 {
    public final MethodChannel.Result result;
    public final int kind;

    public ResultCallback(MethodChannel.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    /**
     * The recorder argument is dropped, and pending must be a MethodChannel.Result or the cast
     * throws.
     */
    public ResultCallback(int kind, Object pending, Object recorder) {
        this((MethodChannel.Result) pending, kind);
    }

    @Override
    public Object invoke(Object value) {
        // For kind 6, result must also be a PendingResult and value an Exception, or a
        // ClassCastException follows.
        if (kind == 6 && value != null) audio.AudioRecorder.reportError((results.PendingResult) result, (Exception) value);
        else result.success(value);
        return kotlin.Unit.INSTANCE;
    }
}
