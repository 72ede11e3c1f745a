// Stand-in for androidx.core's TypefaceCompat: builds a typeface from a fetched font file (a is the implementation).
package x;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public final class e_2 {
    public static final e_2 a = new e_2();

    /** createFromFontInfo: the first font, or null when its file can't be read. */
    public Typeface l(Context context, c0.j[] fonts, int style) {
        // The style is ignored and only the first font is read; androidx picks the font that best
        // matches the style among all of them.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
