// Stand-in for media3's RtspMessageUtil: request (a) and status (b) lines, method names, header parsing, request serialization.
package v1;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class c0_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH = Pattern.compile("(Basic|Digest) realm=\"([^\"]*)\"(?:,\\s?nonce=\"([^\"]*)\")?.*");

    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** The method's name, e.g. 2 gives "DESCRIBE". */
    public static String g(int method) {
        if (method < 1 || method >= METHODS.length) throw new IllegalArgumentException("Unknown method " + method);
        return METHODS[method];
    }

    /** parseMethodString */
    public static int a(String method) {
        for (int i = 1; i < METHODS.length; i++) if (METHODS[i].equals(method)) return i;
        throw new IllegalArgumentException(method);
    }

    /** parsePublicHeader: the methods the server allows. */
    public static List<Integer> b(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) for (String method : header.split(",\\s?")) methods.add(a(method));
        return methods;
    }

    /** parseSessionHeader: the id, and the timeout (60 s unless given) in ms. */
    public static h2.n0_2 c(String header) throws c1.n0_2 {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) throw c1.n0_2.b(header, null);
        String timeout = matcher.group(2);
        return new h2.n0_2(matcher.group(1), timeout == null ? 60_000 : Integer.parseInt(timeout) * 1000L);
    }

    /** parseUserInfo: the user and password of an rtsp:// URI, or null. */
    public static h9.c_2 d(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) return null;
        String[] parts = userInfo.split(":", 2);
        return new h9.c_2(parts[0], parts[1]);
    }

    /** parseWwwAuthenticateHeader */
    public static n_2.Auth e(String header) throws c1.n0_2 {
        Matcher matcher = AUTH.matcher(header);
        if (!matcher.matches()) throw c1.n0_2.b("Invalid WWW-Authenticate header " + header, null);
        boolean digest = matcher.group(1).equals("Digest");
        if (digest && matcher.group(3) == null) throw c1.n0_2.b("Digest without nonce: " + header, null);
        // Any opaque value is dropped here; media3 keeps it in its authentication info.
        return new n_2.Auth(digest ? 2 : 1, matcher.group(2), matcher.group(3));
    }

    /** serializeRequest: the request line, the headers, an empty line and the body. */
    public static ImmutableList<String> f(d0_2 request) {
        List<String> lines = new ArrayList<>();
        lines.add(g(request.b) + " " + request.a + " RTSP/1.0");
        for (Map.Entry<String, Collection<String>> header : request.c.a.asMap().entrySet()) {
            for (String value : header.getValue()) lines.add(header.getKey() + ": " + value);
        }
        lines.add("");
        lines.add(request.d);
        return ImmutableList.copyOf(lines);
    }
}
