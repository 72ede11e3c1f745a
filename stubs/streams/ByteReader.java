// Stand-in for exifinterface's ByteOrderedDataInputStream: reads into a buffer.
package streams;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
