// Stand-in for the measurement SDK's flag registry: every flag descriptor, in one list.
package app.analytics2;

import java.util.ArrayList;
import java.util.List;

public final class Flags {
    public static final List list = new ArrayList();
    public static final Flag triggerRetryMaxDelay = flag(16, ConfigFlag.ATTRIBUTION_MAX_RETRY_DELAY_SECONDS);
    public static final Flag elapsedRealtimeForSessions = flag(false, null);
    public static final Flag FLAG_A = flag(-1L, UploadConfigFlags.UPLOAD_FLAG_27);
    public static final Flag FLAG_B = flag(-2, UploadConfigFlags.UPLOAD_FLAG_29);
    public static final Flag FLAG_C = flag("---", UploadConfigFlags.UPLOAD_FLAG_25);
    public static final Flag FLAG_D = flag(false, UploadConfigFlags.UPLOAD_FLAG_24);
    public static final Flag FLAG_E = flag(-3.0, ConfigFlag.DOUBLE_TEST);

    private static Flag flag(Object defaultValue, FlagProvider provider) {
        Flag flag = new Flag(defaultValue, provider);
        list.add(flag);
        return flag;
    }
}
