// Stand-in for media3's RtspMessageUtil.RtspSessionHeader: the session id (A) and its timeout in ms (z).
package h2;

public final class n0_2 {
    public final Object A;
    public final long z;

    public n0_2(String sessionId, long timeoutMs) {
        this.A = sessionId;
        this.z = timeoutMs;
    }
}
