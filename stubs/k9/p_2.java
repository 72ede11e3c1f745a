// Stand-in for Firebase's CrashlyticsController: the unsent-report check (s, p) and the send-or-delete answer (q, r).
package k9;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p_2 {
    public final AtomicBoolean s = new AtomicBoolean();
    public final m8.k_2 p = new m8.k_2();
    public final m8.k_2 q = new m8.k_2();
    public final m8.k_2 r = new m8.k_2();
}
