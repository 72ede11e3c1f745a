// Stand-in for an unidentified media3 helper that a holder role creates.
package a2;

public final class d_2 {
}
