// Stand-in for media3's RtspRequest: the URI (a), the method (b), the headers (c) and the body (d).
package v1;

import android.net.Uri;

public final class d0_2 {
    public final Uri a;
    public final int b;
    public final p_2 c;
    public final String d;

    public d0_2(Uri uri, int method, p_2 headers, String body) {
        this.a = uri;
        this.b = method;
        this.c = headers;
        this.d = body;
    }
}
