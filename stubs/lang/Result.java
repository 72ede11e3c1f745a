// Stand-in for kotlin.Result (whose boxing constructor Java can't call): a value, or a Throwable when it failed.
package lang;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
