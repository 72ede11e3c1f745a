// Stand-in for media3's RtspHeaders: the headers as a multimap (a).
package v1;

import java.util.List;

public final class p_2 {
    public final t8.l0 a;

    public p_2(o_2 builder) {
        this.a = builder.headers;
    }

    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Location", "Public", "Range", "RTP-Info",
            "Session", "Transport", "User-Agent", "WWW-Authenticate"};

    /** convertToStandardHeaderName: the standard spelling of a header name, whatever its case. */
    public static String a(String name) {
        for (String standard : NAMES) if (standard.equalsIgnoreCase(name)) return standard;
        return name;
    }

    /** get: the last value of the header, or null. */
    public String b(String name) {
        List<String> values = a.g(a(name));
        return values.isEmpty() ? null : (String) t8.r_2.l(values);
    }
}
