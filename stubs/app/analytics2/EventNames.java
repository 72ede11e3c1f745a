// Stand-in for the measurement SDK's event-name tables: an internal name and its public name at the same index.
package app.analytics2;

public final class EventNames {
    public static final String[] primary = {"_s", "_ssr", "_e", "_err"};
    public static final String[] fallback = {"session_start", "session_start_with_rollout", "user_engagement", "error"};

    public static String get(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length; i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
