// Stand-in for kotlin.io.ByteStreamsKt (copyTo).
package d1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class g_2 {
    public static long f(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }
}
