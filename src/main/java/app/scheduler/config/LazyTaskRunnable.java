/*
 * Maps a task id to one fixed action, most of them a single static call. Id 2 throws
 * FirebaseCrashlyticsTestCrash out of run. Id 6 invokes onLink on the share channel when that
 * channel is set. Ids 0 and 5 make no call. Any id outside 0 to 6 calls
 * OngoingCallService.completeStart(false).
 */
package app.scheduler.config;

import io.flutter.plugin.common.MethodChannel;

import com.cloudwebrtc.webrtc.SurfaceTextureRenderer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

import kotlin.jvm.functions.Function1;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

import app.platform.ShareChannelHandler;

import vn.brirobex.meet.OngoingCallService;

/**
 * Runs one of several small tasks, chosen by its task id.
 */
public final class LazyTaskRunnable implements Runnable {

    /**
     * The lock argument is not stored, and this instance gets id 5, whose case does nothing.
     */
    public LazyTaskRunnable(w.j lock) {
        this.taskId = 5;
    }

    public final int taskId;

    public LazyTaskRunnable(int taskId) {
        this.taskId = taskId;
    }


    private final void doNothing() {
    }

    public void run() {
        switch (this.taskId) {
            case 0:
                int taskId = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 1:
                SurfaceTextureRenderer.o();
                break;
            case 2:
                throw new FirebaseCrashlyticsTestCrash();
            case 3:
                EglBase10Impl.EglConnection.a();
                break;
            case 4:
                EglBase14Impl.EglConnection.b();
                break;
            case 5:
                break;
            case 6:
                MethodChannel sink = ShareChannelHandler.channel;
                // A null channel means onLink is skipped; when it is sent, it carries no arguments
                // and no result callback.
                if (sink != null) {
                    sink.invokeMethod("onLink", null,null);
                }
                return;
            default:
                Function1 state = OngoingCallService.callState;

                OngoingCallService.completeStart(false);
        }
    }
}
