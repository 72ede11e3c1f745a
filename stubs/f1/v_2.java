// Stand-in for media3's ParsableByteArray: bytes (a) read from a position up to a limit.
package f1;

import java.nio.ByteOrder;

public final class v_2 {
    public final byte[] a;
    public int limit;
    public int position;

    public v_2(int size) {
        this.a = new byte[size];
        this.limit = size;
    }

    /** The unsigned 16-bit value at offset, in the given byte order. */
    public int g(int offset, ByteOrder order) {
        int first = a[offset] & 0xFF;
        int second = a[offset + 1] & 0xFF;
        return order == ByteOrder.BIG_ENDIAN ? first << 8 | second : second << 8 | first;
    }

    /** setLimit */
    public void L(int limit) {
        this.limit = limit;
    }
}
