// Stand-in for a media3 value (unidentified).
package j1;

public final class q0_2 {
}
