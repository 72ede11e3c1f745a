// Stand-in for androidx.core FontsContractCompat.FontRequestCallback; the font requester hands it in.
package callbacks;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
