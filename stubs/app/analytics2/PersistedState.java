// Stand-in for the measurement SDK's stored session state.
package app.analytics2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PersistedState {
    /** A session ends after 30 minutes without activity. */
    public long sessionTimeoutMillis = 1800000L;
    public final AtomicBoolean newSessionPending = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> sessionReferrer = new AtomicReference<>();

    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.get() > sessionTimeoutMillis;
    }
}
