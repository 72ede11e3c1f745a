// Stand-in for media3's WakeLockManager: its wake-lock holder.
package f1;

public final class n0_2 {
    public app.analytics2.ChannelHandler a;
}
