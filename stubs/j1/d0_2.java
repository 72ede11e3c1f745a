// Stand-in for media3's ExoPlayerImpl.ComponentListener.
package j1;

public final class d0_2 {
    public h0_2 z;
}
