// Stand-in for media3's RtspClient: the session state a request sender reads, and the error it reports.
package v1;

import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class n_2 {
    /** User-Agent */
    public final String B;
    /** The requests sent and not yet answered, by CSeq. */
    public final SparseArray<d0_2> E = new SparseArray<>();
    /** The message channel. */
    public final a0_2 H;
    /** The user info of the URI, and the server's authentication challenge. */
    public h9.c_2 I;
    public Auth M;
    /** The session id, once the server gave one. */
    public String J;
    /** The last error reported. */
    public Throwable failure;

    public n_2(String userAgent, a0_2 channel) {
        this.B = userAgent;
        this.H = channel;
    }

    /** dispatchRtspError */
    public static void a(n_2 client, Throwable error) {
        client.failure = error;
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
