// Stand-in for media3's ParserException.
package c1;

import java.io.IOException;

public class n0_2 extends IOException {
    public n0_2(String message) {
        super(message);
    }

    /** createForMalformedManifest */
    public static n0_2 b(String message, Throwable cause) {
        // No malformed flag or data type.
        n0_2 e = new n0_2(message);
        if (cause != null) e.initCause(cause);
        return e;
    }
}
