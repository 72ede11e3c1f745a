// Stand-in for media3's Assertions.
package guards;

public final class Guards {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
