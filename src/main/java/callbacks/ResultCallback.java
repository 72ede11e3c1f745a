package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Answers a method call with the value it is given (kind 9). Kind 6 completes a recorder start: null answers it, an
 * exception is reported on the pending result.
 */
public final class ResultCallback implements Function1 {
    public final ac.s_2 result;
    public final int kind;

    public ResultCallback(ac.s_2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public ResultCallback(int kind, Object pending, Object recorder) {
        this((ac.s_2) pending, kind);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 6 && value != null) audio.AudioRecorder.reportError((results.PendingResult) result, (Exception) value);
        else result.success(value);
        return kotlin.Unit.INSTANCE;
    }
}
