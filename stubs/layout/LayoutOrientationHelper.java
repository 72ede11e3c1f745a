// Stand-in for RecyclerView's OrientationHelper, which R8 merged under CompatHelper; the font and filter members belong to the other merged classes.
package layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.InputFilter;

import fontfiles.FontFileEntry;
import fonts.FontFamilyResource;

public class LayoutOrientationHelper extends supplier.CompatHelper {
    public final androidx.recyclerview.widget.a_2 layoutManager;
    public boolean decorEnabled;
    public final int orientation;
    public boolean optionEnabled;

    public LayoutOrientationHelper(androidx.recyclerview.widget.a_2 layoutManager, int orientation) {
        super(layoutManager);
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    public void setDecorEnabled(boolean enabled) {
        decorEnabled = enabled;
    }

    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
    }

    public Typeface createFromFontInfo(Context context, FontFamilyResource fontInfo, Resources resources, int style) {
        // Always null here: no typeface is built, whereas TypefaceCompat's implementations create
        // one.
        return null;
    }

    public Typeface createFromFontFiles(Context context, FontFileEntry[] typefaceFiles, int style) {
        return null;
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int resourceId, String path) {
        return null;
    }

    public InputFilter[] augmentInputFilters(InputFilter[] filters) {
        // Returned unchanged: no emoji input filter is added, as EmojiCompat's text view helper
        // does.
        return filters;
    }
}
