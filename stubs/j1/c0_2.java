// Stand-in for media3's state update function.
package j1;

public interface c0_2 {
    Object apply(Object state);
}
