// Stand-in for media3's RtspHeaders: the headers as a multimap (a).
package v1;

import java.util.List;

public final class p_2 {
    public final t8.l0 a;

    public p_2(o_2 builder) {
        this.a = builder.headers;
    }

    /** get: the last value of the header, or null. */
    public String b(String name) {
        List<String> values = a.g(name);
        return values.isEmpty() ? null : (String) t8.r_2.l(values);
    }
}
