// Stand-in for media3's DecoderReuseEvaluation.
package j1;

public final class f_2 {
}
