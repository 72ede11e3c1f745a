package s8;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.scheduler.config.LazyTaskRunnable;

import kotlin.jvm.functions.Function1;
import vn.brirobex.meet.OngoingCallService;

/**
 * The ongoing-call service's start (U) and the completion of its pending "started" callback (H),
 * merged with media3's Assertions.checkArgument (j) and checkState (x).
 */
public final class h_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Answers a screen start false if the service is not in the foreground by the platform's 10 s deadline. */
    private static final Runnable timeout = new LazyTaskRunnable(7);

    /**
     * Asks for OngoingCallService in the foreground and answers whether the start was accepted.
     * With screen capture, onStarted is told once whether the service went foreground.
     */
    public static boolean U(Context context, boolean camera, boolean meeting, boolean screen, Function1 onStarted) {
        if (screen) {
            // A screen start still waiting is answered false before this one takes its place.
            H(false);
            synchronized (OngoingCallService.class) {
                OngoingCallService.callState = onStarted;
            }
            main.postDelayed(timeout, 10000);
        }
        Intent intent = new Intent(context, OngoingCallService.class)
                .putExtra("camera", camera).putExtra("meeting", meeting).putExtra("screen", screen);
        try {
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
            else context.startService(intent);
            return true;
        } catch (RuntimeException e) {
            // Not allowed from the background, or denied: the caller answers false itself.
            synchronized (OngoingCallService.class) {
                if (OngoingCallService.callState == onStarted) OngoingCallService.callState = null;
            }
            main.removeCallbacks(timeout);
            return false;
        }
    }

    /** Completes and clears the pending "started" callback, if any. */
    public static void H(boolean started) {
        main.removeCallbacks(timeout);
        Function1 pending;
        synchronized (OngoingCallService.class) {
            pending = OngoingCallService.callState;
            OngoingCallService.callState = null;
        }
        if (pending != null) pending.invoke(started);
    }

    /** checkArgument: an IllegalArgumentException when the condition is false. */
    public static void j(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    /** checkState: an IllegalStateException when the condition is false. */
    public static void x(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
