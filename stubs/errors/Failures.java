// Stand-in for the throw helpers R8 outlined from the libraries (Kotlin require, Glide, androidx.fragment).
package errors;

import java.io.IOException;

public final class Failures {
    /** A call into a callback type that has no implementation. */
    public static void fail() {
        throw new IllegalStateException("No implementation of the callback is present");
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failUnexpected(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }
}
