// Stand-in for Flutter's MethodCall: the method name and its arguments.
package ac;

import java.util.Map;

public final class p_2 {
    public final String a;
    public final Object b;

    public p_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key, or null when the arguments are not a map. */
    public final Object a(String key) {
        return b instanceof Map ? ((Map) b).get(key) : null;
    }
}
