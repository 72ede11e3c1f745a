// Stand-in for a compiled lambda: a one-argument callback that ignores its value and runs a function.
package ba;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public k_2(kotlin.jvm.functions.Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
