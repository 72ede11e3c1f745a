// Stand-in for media3's DecoderCounters.
package j1;

public final class d_2 {
}
