// Stand-in for androidx.core's FontsContractCompat.FontInfo: the font file (a) and the fetch result code (f, 0 = OK).
package c0;

import android.net.Uri;

public final class j {
    public final Uri a;
    public final int f;

    public j(Uri uri, int resultCode) {
        this.a = uri;
        this.f = resultCode;
    }
}
