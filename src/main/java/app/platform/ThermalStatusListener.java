/*
 * Disables background blur once the device's thermal status reaches severe, posting a ShareTask
 * with the THERMAL reason to the processor's main handler.
 */
package app.platform;

import android.os.PowerManager;

import tasks.ShareTask;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final BackgroundBlurProcessor processor;

    public ThermalStatusListener(BackgroundBlurProcessor processor) {
        this.processor = processor;
    }

    @Override  // android.os.PowerManager.OnThermalStatusChangedListener
    public final void onThermalStatusChanged(int level) {
        BackgroundBlurProcessor backgroundBlurProcessor = this.processor;
        // Level 3 is PowerManager's severe status; lower levels are ignored and never re-enable
        // blur.
        if (level >= 3) {
            ThrottleLevel reason = ThrottleLevel.THERMAL;
            // Because of the compareAndSet, only the first call to see slowNotified false disables
            // blur and posts the task.
            if (backgroundBlurProcessor.slowNotified.compareAndSet(false, true)) {
                backgroundBlurProcessor.enabled = false;
                backgroundBlurProcessor.mainHandler.post(new ShareTask(4, backgroundBlurProcessor, reason));
            }
        }
    }
}
