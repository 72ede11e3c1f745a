// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException.
package v1;

public final class v_2 extends java.io.IOException {
    public v_2(String message) {
        super(message);
    }
}
