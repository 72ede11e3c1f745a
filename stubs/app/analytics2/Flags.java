// Stand-in for the measurement SDK's flag registry: every flag descriptor, in one list.
package app.analytics2;

import java.util.ArrayList;
import java.util.List;

public final class Flags {
    public static final List list = new ArrayList();
    public static final Flag triggerRetryMaxDelay = flag(16, ConfigFlag.ATTRIBUTION_MAX_RETRY_DELAY_SECONDS);
    public static final Flag elapsedRealtimeForSessions = flag(false, null);

    private static Flag flag(Object defaultValue, FlagProvider provider) {
        Flag flag = new Flag(defaultValue, provider);
        list.add(flag);
        return flag;
    }
}
