package app.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Trạng thái sẵn sàng dùng chung và danh sách listener đang chờ.
 */
public abstract class StateHolder {
    public static volatile boolean available;
    public static volatile boolean flag;
    /**
     * Tasks posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static PlaybackState state = PlaybackState.IDLE;
    /**
     * Every ReadyNotifier run empties this list after notifying.
     */
    public static final ArrayList<Function1> pendingCallbacks = new ArrayList<Function1>();
}
