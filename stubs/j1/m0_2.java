// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate.
package j1;

public final class m0_2 {
    public int a;
    public boolean c;
    public int d;
    public Object e;
}
