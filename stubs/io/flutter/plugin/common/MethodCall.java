// Stand-in for Flutter's MethodCall: the method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key, or null when the arguments are not a map. */
    public final Object argument(String key) {
        // Non-maps give null; Flutter reads JSONObjects, else throws ClassCastException.
        return arguments instanceof Map ? ((Map) arguments).get(key) : null;
    }
}
