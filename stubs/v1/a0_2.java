// Stand-in for media3's RtspMessageChannel with its sender: writes each message's lines, CRLF-ended, to the stream (z).
package v1;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class a0_2 {
    public final OutputStream z;

    public a0_2(OutputStream output) {
        this.z = output;
    }

    /** send: a failed write drops the message. */
    public void g(List<String> message) {
        try {
            // Writes inline; media3 queues each write on its sender thread.
            z.write(String.join("\r\n", message).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("RtspMessageChannel", "Failed to send a message", e);
        }
    }
}
