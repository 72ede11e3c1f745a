// Stand-in for media3's PlaybackInfo: timeline (a), period id (b), requested position (d), position (s).
package j1;

public final class k1_2 {
    public c1.z0_2 a;
    public z1.i0_2 b;
    public long d;
    public long s;
}
