// Stand-in for a media3 runnable merged by R8; kind 1 hands a background state to the foreground.
package f1;

public final class b_2 implements Runnable {
    public final c_2 holder;
    public final Object state;
    public final int kind;

    public b_2(c_2 holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.d = state;
    }
}
