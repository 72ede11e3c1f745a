// Stand-in for okio's Buffer: the bytes not yet read.
package ue;

import java.nio.charset.Charset;

public final class h_2 {
    public final byte[] data;
    public int pos;

    public h_2(byte[] data) {
        this.data = data;
    }

    public byte m(long index) {
        return data[pos + (int) index];
    }

    public String y(long byteCount, Charset charset) {
        String text = new String(data, pos, (int) byteCount, charset);
        pos += (int) byteCount;
        return text;
    }

    public void skip(long byteCount) {
        // Unlike okio's Buffer.skip, no EOFException is thrown when fewer bytes remain.
        pos += (int) byteCount;
    }
}
