// Stand-in for R8's outline of exifinterface's short-copy failure: throws IOException.
package diagnostics;

import java.io.IOException;

public final class Reporter {
    public static void report(String message) throws IOException {
        throw new IOException(message);
    }
}
