// Stand-in for media3's RtspClient: the session state that requests and responses move, the media period's listener (z, A), the PLAY it starts and the error it reports.
package v1;

import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

public final class n_2 {
    /** The media period's listener, for the session (z) and for playback (A). */
    public final rtsp.SessionListener z;
    public final rtsp.SessionListener A;
    /** User-Agent */
    public final String B;
    /** The requests sent and not yet answered, by CSeq. */
    public final SparseArray<d0_2> E = new SparseArray<>();
    /** The request sender. */
    public final app.util.MultiRoleHolder F;
    /** The session URI. */
    public Uri G;
    /** The message channel. */
    public final a0_2 H;
    /** The user info of the URI, and the server's authentication challenge. */
    public h9.c_2 I;
    public Auth M;
    /** The session id, once the server gave one, and its timeout (ms). */
    public String J;
    public long K = 60_000;
    /** The keep-alive monitor, once playing. */
    public m_2 L;
    /** -1 uninitialized, 0 init, 1 ready, 2 playing. */
    public int N;
    /** Whether a 401 was answered with credentials already. */
    public boolean P;
    /** The pending seek position (us), or C.TIME_UNSET. */
    public long R = -9223372036854775807L;
    public boolean tracksReady;
    public boolean seekPending;
    /** The start offset of the last PLAY request, or -1. */
    public long playRequestedAtMs = -1;

    public n_2(rtsp.SessionListener listener, String userAgent, Uri uri, a0_2 channel) {
        this.z = listener;
        // Both roles get the same listener here; media3's client takes separate session-info and
        // playback listeners.
        this.A = listener;
        this.B = userAgent;
        this.G = uri;
        this.H = channel;
        this.I = uri == null ? null : c0_2.d(uri);
        this.F = new app.util.MultiRoleHolder(this);
    }

    /** dispatchRtspError: before the tracks are known it fails the session. */
    public static void a(n_2 client, Throwable error) {
        // Once the tracks are ready this stub reports nothing, where media3 passes the error to
        // the playback listener instead.
        if (!client.tracksReady && client.z != null) {
            client.z.onSessionError(error.getMessage() == null ? "" : error.getMessage(), error);
        }
    }

    /** continueSetupRtspTrack: the stand-in's session has no further track to SET UP. */
    public void g() {
    }

    /** startPlayback: PLAY from the offset. */
    public void startPlayback(long offsetMs) {
        playRequestedAtMs = offsetMs;
        if (H != null) {
            F.sendRequest(F.buildRequest(6, J, Collections.singletonMap("Range", "npt=" + offsetMs / 1000.0 + "-"), G));
        }
    }

    /** media3's RtspAuthenticationInfo: Basic (z = 1) or Digest (z = 2) with the server's realm and nonce. */
    public static final class Auth {
        public final int z;
        public final String realm;
        public final String nonce;

        public Auth(int scheme, String realm, String nonce) {
            this.z = scheme;
            this.realm = realm;
            this.nonce = nonce;
        }

        /** The Authorization header for a request. */
        public String a(h9.c_2 user, Uri uri, int method) throws c1.n0_2 {
            if (z == 1) {
                String credentials = user.username + ":" + user.password;
                return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            }
            try {
                String response = md5(md5(user.username + ":" + realm + ":" + user.password) + ":" + nonce + ":"
                        + md5(c0_2.g(method) + ":" + uri));
                // No opaque field is written here, where media3 appends the server's opaque value
                // when the challenge carried one.
                return "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                        + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
            } catch (Exception e) {
                throw new c1.n0_2("Failed to compute the digest response: " + e);
            }
        }

        private static String md5(String value) throws Exception {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
    }
}
