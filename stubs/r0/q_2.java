// Stand-in for emoji2's FontRequestMetadataLoader: fetches the emoji font from a font provider through the platform's FontsContract.
package r0;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public final class q_2 {
    public final Object C = new Object();
    public final Context z;
    public final FontRequest request;
    public j G;

    public q_2(Context context, FontRequest request) {
        this.z = context.getApplicationContext();
        this.request = request;
    }

    /** retrieveFontInfo: the first font, or the provider's non-zero status as the result code. */
    public c0.j b() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(z, null, request);
        // A failed fetch and an empty result are returned as values here, unlike emoji2, which
        // throws a RuntimeException for each.
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            return new c0.j(null, result.getStatusCode());
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) return new c0.j(null, 1);
        return new c0.j(fonts[0].getUri(), fonts[0].getResultCode());
    }

    /** cleanUp: drops the callback, so a late result reaches nobody. */
    public void a() {
        synchronized (C) {
            G = null;
        }
    }
}
