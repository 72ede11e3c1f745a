/*
 * Runs a call as a foreground service. start packs the camera, meeting and screen choices into an
 * intent. onStartCommand reads them back, builds the ongoing notification and calls
 * startForeground with the matching service types. For a screen start, the caller's callback waits
 * in callState behind a posted timeout, and completeStart answers it. completeStart runs when
 * onStartCommand succeeds or fails, or when a newer screen start replaces the callback. It clears
 * the callback, so each one is answered at most once.
 */
package vn.brirobex.meet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.platform.ForegroundServiceHelper;
import app.scheduler.config.LazyTaskRunnable;
import kotlin.jvm.functions.Function1;

/** The foreground service that keeps a call alive: microphone, plus camera and screen capture when asked. */
public class OngoingCallService extends Service {
    /** The pending "started" callback of a start with screen capture; completeStart completes it once. */
    public static Function1 callState;
    /**
     * Tied to the main looper, so the timeout runs on the main thread whichever thread called
     * start, and completeStart can cancel it through the same handler.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Answers a screen start false if the service is not in the foreground by the platform's 10 s deadline. */
    private static final Runnable timeout = new LazyTaskRunnable(7);

    /**
     * Asks for OngoingCallService in the foreground and answers whether the start was accepted.
     * With screen capture, onStarted is told once whether the service went foreground.
     */
    public static boolean start(Context context, boolean camera, boolean meeting, boolean screen, Function1 onStarted) {
        if (screen) {
            // A screen start still waiting is answered false before this one takes its place.
            completeStart(false);
            // The class monitor guards callState in start and completeStart, so a screen start and
            // an answering onStartCommand on another thread can't both see the same pending
            // callback.
            synchronized (OngoingCallService.class) {
                callState = onStarted;
            }
            // Posted only for screen starts, and cancelled by completeStart or by a failed
            // startService below.
            main.postDelayed(timeout, 10000);
        }
        Intent intent = new Intent(context, OngoingCallService.class)
                .putExtra("camera", camera).putExtra("meeting", meeting).putExtra("screen", screen);
        try {
            // From API 26 a start must use startForegroundService, which obliges onStartCommand to
            // reach startForeground before the platform's deadline.
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
            else context.startService(intent);
            return true;
        } catch (RuntimeException e) {
            // Not allowed from the background, or denied: the caller answers false itself.
            synchronized (OngoingCallService.class) {
                // Cleared only if it is still this caller's callback, so a callback installed by a
                // newer start stays in place; the failed caller's callback is not invoked.
                if (callState == onStarted) callState = null;
            }
            main.removeCallbacks(timeout);
            return false;
        }
    }

    /** Completes and clears the pending "started" callback, if any. */
    public static void completeStart(boolean started) {
        // The timeout is removed first so it can't fire after the answer; with no pending
        // callback, removing it is all this call does.
        main.removeCallbacks(timeout);
        Function1 pending;
        // Taking and clearing the callback under the lock makes each callback run at most once,
        // even when onStartCommand and the timeout race; it is invoked after the lock is released.
        synchronized (OngoingCallService.class) {
            pending = callState;
            callState = null;
        }
        if (pending != null) pending.invoke(started);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent reads as all false: microphone only, with the plain call title and text.
        boolean camera = intent != null && intent.getBooleanExtra("camera", false);
        boolean meeting = intent != null && intent.getBooleanExtra("meeting", false);
        boolean screen = intent != null && intent.getBooleanExtra("screen", false);
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel is created only on the first start, so later starts reuse it with the name
        // and importance it was created with.
        if (manager.getNotificationChannel("ongoing_call") == null) {
            manager.createNotificationChannel(new NotificationChannel("ongoing_call",
                    getString(R.string.ongoing_call_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // NEW_TASK is needed to launch from a service's context; SINGLE_TOP reuses MainActivity
        // when it is already on top instead of stacking a new copy when the notification is
        // tapped.
        Intent open = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // IMMUTABLE is required for PendingIntents from API 31; UPDATE_CURRENT refreshes the
        // extras of a PendingIntent that already exists.
        Notification.Builder builder = new Notification.Builder(this, "ongoing_call")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(meeting ? R.string.ongoing_meeting_title : R.string.ongoing_call_title))
                .setContentText(getString(screen ? R.string.ongoing_call_sharing : R.string.ongoing_call_text))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= 31) ForegroundServiceHelper.applyForegroundBehavior(builder);
        // The microphone is always declared. For example, camera and screen both true give
        // MICROPHONE | CAMERA | MEDIA_PROJECTION.
        int types = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        if (camera) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
        if (screen) types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
        try {
            // Every start uses id 1, so a later start replaces the running notification and its
            // service types instead of adding a second one.
            if (Build.VERSION.SDK_INT >= 29) startForeground(1, builder.build(), types);
            else startForeground(1, builder.build());
        } catch (RuntimeException e) {
            // Denied (a missing permission or projection grant, or a start from the background).
            completeStart(false);
            stopSelf();
            // NOT_STICKY: the system does not recreate the service after killing it, so a new call
            // has to start it again.
            return START_NOT_STICKY;
        }
        // Non-screen starts reach here too; with no pending callback, completeStart only cancels
        // the timeout.
        completeStart(true);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
