// Stand-in for media3's video-size-changed listener event.
package j1;

public final class b0_2 {
    public final c1.k1_2 videoSize;

    public b0_2(c1.k1_2 videoSize) {
        this.videoSize = videoSize;
    }
}
