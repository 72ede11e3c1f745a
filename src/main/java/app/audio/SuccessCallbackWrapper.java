package app.audio;

import io.flutter.plugin.common.MethodChannel;

import gd.j;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Equality and hash code come from the function reference that getFunctionDelegate() builds, not from the wrapper's
 * identity.
 */
public final class SuccessCallbackWrapper implements FunctionAdapter, Function1 {
    public final MethodChannel.Result result;

    public SuccessCallbackWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    /** result::success as a callback: the value answers the call. */
    @Override
    public final Object invoke(Object value) {
        result.success(value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        MethodChannel.Result methodResult = this.result;
        return new j(1, methodResult, MethodChannel.Result.class,
                "success", "success(Ljava/lang/Object;)V", 0, 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof SuccessCallbackWrapper)
                ? getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
