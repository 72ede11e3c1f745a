// Stand-in for Firebase's CrashlyticsController: the unsent-report check (s, p) and the send-or-delete answer (q, r).
package k9;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p_2 {
    public final AtomicBoolean s = new AtomicBoolean();
    public final m8.k_2 p = new m8.k_2();
    public final m8.k_2 q = new m8.k_2();
    public final m8.k_2 r = new m8.k_2();
    /** The user metadata (user id, keys) of the session. */
    public metadata.SessionMetadata d;
    /** The sessions not yet closed. */
    public final java.util.Set<String> openSessions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Closes every open session but the current one. */
    public void c(String currentSessionId, Boolean onDemand) {
        openSessions.retainAll(java.util.Collections.singleton(currentSessionId));
    }
}
