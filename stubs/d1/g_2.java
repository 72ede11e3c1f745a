// Stand-in for an R8 bag of statics: a trace-name helper and emoji2's metadata reader, and media3's cached AudioManager (b).
package d1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class g_2 {
    /** media3's cached AudioManager. */
    public static android.media.AudioManager b;

    /** Trace section names are cut to the 127 characters that Trace allows. */
    public static String Z(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** emoji2's MetadataListReader.read: the font's "meta" table. */
    public static ByteBuffer S(ByteBuffer font) throws IOException {
        ByteBuffer data = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tables = data.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (data.getInt(record) == 0x6D657461) {
                data.position(data.getInt(record + 8));
                data.limit(data.position() + data.getInt(record + 12));
                // emoji2 then looks inside this table for its emoji data, but here the whole table
                // comes back.
                return data.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
