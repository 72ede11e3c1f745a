// Stand-in for exifinterface's ByteOrderedDataOutputStream: writes from a buffer.
package streams;

import java.io.IOException;

public interface ByteWriter {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
