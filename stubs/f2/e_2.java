// Stand-in for media3's video sink: its video-size listener (h).
package f2;

public final class e_2 {
    public Listener h;

    /** Receives the video size. */
    public interface Listener {
        void a(c1.k1_2 videoSize);
    }
}
