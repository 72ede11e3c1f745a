// Stand-in for a compiled lambda: a Runnable that runs a function.
package fb;

public final class a_2 implements Runnable {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public a_2(kotlin.jvm.functions.Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
