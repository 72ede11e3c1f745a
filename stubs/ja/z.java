// Stand-in for emoji2's MetadataRepo: the emoji typeface and its metadata table.
package ja;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class z {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public z(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
