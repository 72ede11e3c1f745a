// Stand-in for a count-down completion: l pending counts under lock a; m once complete; n a count-down past zero.
package s1;

public final class e_2 {
    public final Object a = new Object();
    public long l;
    public boolean m;
    public Throwable n;

    public e_2(long count) {
        this.l = count;
    }

    /** Counts down once; the last count completes. */
    public void b() {
        synchronized (a) {
            if (--l == 0) a();
        }
    }

    /** Completes and wakes the waiters. */
    public void a() {
        synchronized (a) {
            m = true;
            a.notifyAll();
        }
    }
}
