// Stand-in for datatransport's CctTransportBackend.HttpResponse: status code, redirect and the server's next-request wait.
package ga;

import java.net.URL;

public final class h_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public h_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
