// Stand-in for kotlin's Lazy (SynchronizedLazyImpl): the value is computed once, on first use.
package tc;

public final class o_2 {
    private final kotlin.Lazy<Object> lazy;

    public o_2(kotlin.jvm.functions.Function0<Object> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
