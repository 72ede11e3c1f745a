// Stand-in for Guava's Joiner (kind 2: on a separator).
package g1;

import java.util.List;

public final class a_2 {
    public final String separator;
    public final int kind;

    public a_2(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    /** join */
    public String b(List<?> parts) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) joined.append(separator);
            joined.append(parts.get(i));
        }
        return joined.toString();
    }
}
