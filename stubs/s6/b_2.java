// Stand-in for datatransport's CctTransportBackend: the request encoder (a) and the read timeout (g).
package s6;

public final class b_2 {
    public final w0.j0_2 a;
    public final int g;

    public b_2(w0.j0_2 dataEncoder, int readTimeout) {
        this.a = dataEncoder;
        this.g = readTimeout;
    }
}
