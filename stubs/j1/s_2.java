// Stand-in for media3's ExoPlayer.
package j1;

public interface s_2 {
}
