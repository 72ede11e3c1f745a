// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot.
package j1;

public final class f0_2 {
    public c1.z0_2 b;
}
