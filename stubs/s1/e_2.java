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

    /** Completes and wakes the waiters. */
    public void a() {
        synchronized (a) {
            m = true;
            a.notifyAll();
        }
    }
}
