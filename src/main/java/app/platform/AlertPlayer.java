/*
 * Stops ringtone and vibration alerts and finds the device vibrator. The constructor binds the
 * audio service and a handler on the main looper. stopAlerts first removes any pending run of
 * stopTask from that handler. It then stops activeRingtone, and cancels vibration only while the
 * vibrating flag is set, clearing each piece of state before its stop call. getVibrator picks the
 * manager-based lookup on API 31 and later, and the older vibrator service on earlier versions.
 */
package app.platform;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.annotation.Nullable;

/** Ringtone and vibration alert player. */
public final class AlertPlayer {
    /** No pre-alert vibration; vibrate immediately on alert. */
    public static final long[] VIBRATION_PATTERN = {0L, 800L, 1200L};

    public final Context context;
    public final AudioManager audioManager;

    public final Handler handler;
    /**
     * Built with this player and index 2; stopAlerts removes any pending run of it from handler.
     */
    public final runnables.IndexedRunnable stopTask;
    public Ringtone ringtone;
    public Ringtone activeRingtone;
    public boolean vibrating;

    public AlertPlayer(Context context) {
        this.context = context;
        Object service = context.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = (AudioManager) service;
        this.handler = new Handler(Looper.getMainLooper());
        this.stopTask = new runnables.IndexedRunnable(this, 2);
    }

    /** Stops the active ringtone and vibration and removes the pending stop callback. */
    public final void stopAlerts() {
        handler.removeCallbacks(stopTask);
        if (activeRingtone != null) {
            // The field is cleared before stop() is called, so even a stop that throws leaves no
            // ringtone recorded as active.
            Ringtone r = activeRingtone;
            activeRingtone = null;
            try {
                r.stop();
            } catch (RuntimeException ignored) {
            }
        }
        if (vibrating) {
            // The flag is reset before the cancel, so it ends up false even when the lookup
            // returns null or cancel throws.
            vibrating = false;
            try {
                Vibrator vibrator = getVibrator();
                if (vibrator != null) vibrator.cancel();
            } catch (RuntimeException ignored) {
            }
        }
    }

    public final @Nullable Vibrator getVibrator() {
        // VibratorManager exists only from API 31 (Android 12), so older versions fall back to the
        // vibrator service.
        if (Build.VERSION.SDK_INT >= 31) {
            Object service = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            VibratorManager manager = service instanceof VibratorManager ? (VibratorManager) service : null;
            return manager != null ? manager.getDefaultVibrator() : null;
        }
        Object vibrator = context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator instanceof Vibrator ? (Vibrator) vibrator : null;
    }

}
