// Stand-in for media3's RtspHeaders.Builder: the common headers (CSeq, User-Agent, Session) and any added ones.
package v1;

import com.google.common.collect.ImmutableListMultimap;

public final class o_2 {
    public final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();

    public o_2() {
    }

    public o_2(int cSeq, String userAgent, String sessionId) {
        a("CSeq", String.valueOf(cSeq));
        if (userAgent != null) a("User-Agent", userAgent);
        if (sessionId != null) a("Session", sessionId);
    }

    /** add */
    public o_2 a(String name, String value) {
        headers.put(p_2.a(name.trim()), value.trim());
        return this;
    }

    /** addAll: header lines "Name: value". */
    public o_2 b(java.util.List<String> lines) {
        for (String line : lines) {
            String[] header = line.split(":\\s?", 2);
            if (header.length == 2) a(header[0], header[1]);
        }
        return this;
    }
}
