// Stand-in for media3's RtspMessageUtil: method names and request serialization.
package v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c0_2 {
    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    /** The method's name, e.g. 2 gives "DESCRIBE". */
    public static String g(int method) {
        if (method < 1 || method >= METHODS.length) throw new IllegalArgumentException("Unknown method " + method);
        return METHODS[method];
    }

    /** serializeRequest: the request line, the headers, an empty line and the body. */
    public static t8.h1_2<String> f(d0_2 request) {
        List<String> lines = new ArrayList<>();
        lines.add(g(request.b) + " " + request.a + " RTSP/1.0");
        for (Map.Entry<String, List<String>> header : request.c.a.C.entrySet()) {
            for (String value : header.getValue()) lines.add(header.getKey() + ": " + value);
        }
        lines.add("");
        lines.add(request.d);
        return new t8.h1_2<>(lines);
    }
}
