// Stand-in for media3's NetworkTypeObserver: the network type (c(int) sets it) and the executor it works on (c).
package f1;

public final class t_2 {
    public Object c;
    public int networkType = -1;

    public t_2(java.util.concurrent.Executor executor) {
        this.c = executor;
    }

    public synchronized void c(int type) {
        networkType = type;
    }
}
