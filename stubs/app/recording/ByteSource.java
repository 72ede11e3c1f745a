// Stand-in for the record plugin's PCM source: each read gives the next bytes captured.
package app.recording;

import java.io.IOException;

public interface ByteSource {
    byte[] read() throws IOException;
}
