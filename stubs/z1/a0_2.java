// Stand-in for media3's LoadEventInfo: what a load read.
package z1;

public final class a0_2 {
}
