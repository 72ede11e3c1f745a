// Stand-in for R8's outline that throws IndexOutOfBoundsException with the size appended.
package indices;

public final class IndexFailures {
    public static void raiseWithSize(String message, int size) {
        throw new IndexOutOfBoundsException(message + size);
    }
}
