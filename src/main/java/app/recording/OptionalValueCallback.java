/*
 * Deferred callback that passes the recording's configured path to the wrapped function when
 * hasText is true, and null otherwise. The path is read from the state's config when invoke runs,
 * not at construction.
 */
package app.recording;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OptionalValueCallback implements Function0 {
    public final Function1 callback;
    public final boolean hasText;
    public final Wrapper state;

    public OptionalValueCallback(Function1 function, boolean hasText, Wrapper wrapper) {
        this.callback = function;
        this.hasText = hasText;
        this.state = wrapper;
    }

    @Override
    public final Object invoke() {
        String value = this.hasText ? this.state.config.path : null;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
