// Stand-in for media3's AudioAttributes.
package c1;

public final class f_2 {
}
