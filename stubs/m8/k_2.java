// Stand-in for Play services' TaskCompletionSource: its task (a), setResult (b), setException (a), trySetResult (d).
package m8;

public final class k_2 {
    public final t_2 a = new t_2();

    public void b(Object result) {
        a.complete(result, null);
    }

    public void a(Exception e) {
        a.complete(null, e);
    }

    public boolean d(Object result) {
        synchronized (a) {
            if (a.n() || a.i() != null) return false;
            a.complete(result, null);
            return true;
        }
    }
}
