// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package androidx.datastore.preferences.protobuf;

public final class n_2 extends java.io.IOException {
    public n_2(Throwable cause) {
        super(cause);
    }

    public n_2(String message) {
        super(message);
    }
}
