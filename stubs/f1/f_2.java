// Stand-in for media3's ConditionVariable (c = open).
package f1;

public final class f_2 {
    public boolean opened;

    public synchronized void c() {
        opened = true;
        notifyAll();
    }
}
