// Stand-in for androidx.core's ResourcesCompat.FontCallback.
package w;

public abstract class j {
    /** onFontRetrieved */
    public abstract void b(android.graphics.Typeface typeface);
}
