// Stand-in for a library marker interface (no members are used).
package a6;

public interface b_2 {
}
