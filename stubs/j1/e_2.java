// Stand-in for media3's DecoderCounters (second copy).
package j1;

public final class e_2 {
}
