// Stand-in for an unidentified library state holder, created empty.
package state;

public final class StateHolder {
}
