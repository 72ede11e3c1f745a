// Stand-in for media3's ExtractorInput, over bytes in memory: a read position and a peek position ahead of it.
package h2;

import java.io.EOFException;

/**
 * Has no read or skip, so position moves only when set directly; media3's ExtractorInput advances
 * it by reading or skipping.
 */
public class t_2 {
    public final byte[] data;
    public long position;
    public long peekPosition;

    public t_2(byte[] data) {
        this.data = data;
    }

    public long getLength() {
        return data.length;
    }

    public long getPosition() {
        return position;
    }

    /** getPeekPosition */
    public long o() {
        return peekPosition;
    }

    /** peekFully: length bytes into target at offset, or EOFException. */
    public void i(int offset, byte[] target, int length) throws EOFException {
        if (r(offset, target, length) < length) throw new EOFException();
    }

    /** peek: up to length bytes into target at offset; -1 at the end of the input. */
    public int r(int offset, byte[] target, int length) {
        int count = (int) Math.min(length, data.length - peekPosition);
        if (count <= 0) return -1;
        System.arraycopy(data, (int) peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    /** resetPeekPosition */
    public void w() {
        peekPosition = position;
    }

    /** advancePeekPosition, or EOFException past the end. */
    public void q(int length) throws EOFException {
        if (peekPosition + length > data.length) throw new EOFException();
        peekPosition += length;
    }
}
