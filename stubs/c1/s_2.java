// Stand-in for media3's Format.
package c1;

public final class s_2 {
}
