// Stand-in for an unidentified media3 source type that a holder role keeps.
package h1;

public interface g_2 {
}
