// Stand-in for Play services' TaskCompletionSource under its renamed names (tasks.TaskCompletionSource): its task (a), setResult (b), setException (a), trySetResult (d).
package m8;

public final class k_2 extends tasks.TaskCompletionSource {
    public final t_2 a = task;

    public void b(Object result) {
        setResult(result);
    }

    public void a(Exception e) {
        setException(e);
    }

    public boolean d(Object result) {
        return trySetResult(result);
    }
}
