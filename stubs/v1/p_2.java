// Stand-in for media3's RtspHeaders: the headers as a multimap (a).
package v1;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Iterables;

import java.util.List;

public final class p_2 {
    public final ImmutableListMultimap<String, String> a;

    public p_2(o_2 builder) {
        this.a = builder.headers.build();
    }

    /**
     * Only these names are normalised; media3 also knows others, such as Content-Type and
     * Cache-Control, which pass through unchanged here.
     */
    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Location", "Public", "Range", "RTP-Info",
            "Session", "Transport", "User-Agent", "WWW-Authenticate"};

    /** convertToStandardHeaderName: the standard spelling of a header name, whatever its case. */
    public static String a(String name) {
        for (String standard : NAMES) if (standard.equalsIgnoreCase(name)) return standard;
        return name;
    }

    /** get: the last value of the header, or null. */
    public String b(String name) {
        List<String> values = a.get(a(name));
        return values.isEmpty() ? null : Iterables.getLast(values);
    }
}
