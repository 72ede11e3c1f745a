// Stand-in for a Guava value (unidentified).
package t8;

public final class d0_2 {
}
