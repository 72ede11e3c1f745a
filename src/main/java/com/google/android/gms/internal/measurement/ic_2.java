package com.google.android.gms.internal.measurement;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

/** The audio-output router: the audio manager (A) and the event sink (C) that output changes go to. */
public final class ic_2 {
    public Object A;
    public Object C;

    public ic_2(AudioManager audioManager) {
        this.A = audioManager;
    }

    /** The current output: "speaker", "bluetooth", "headset" or "earpiece". */
    public Object m() {
        AudioManager audioManager = (AudioManager) A;
        if (Build.VERSION.SDK_INT >= 31) {
            AudioDeviceInfo device = audioManager.getCommunicationDevice();
            String type = device == null ? null : j(device.getType());
            return type == null ? "earpiece" : type;
        }
        if (audioManager.isBluetoothScoOn()) return "bluetooth";
        return audioManager.isSpeakerphoneOn() ? "speaker" : "earpiece";
    }

    /** The output type name of a device type, or null for one that is not an output route. */
    public static String j(int deviceType) {
        switch (deviceType) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return "speaker";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
                return "bluetooth";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return "headset";
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return "earpiece";
            default:
                return null;
        }
    }

    /*
     * media3's MediaPeriodQueueTracker, which R8 merged here: the period (z), the queue (A), the
     * timeline (B), the current player period (C), and the playing (D) and reading (E) periods.
     */
    public Object z;
    public Object B;
    public Object D;
    public Object E;

    /** findCurrentPlayerMediaPeriodInQueue: the playing period when it is queued, else the queue's head. */
    public static Object e(playerstate.PlayerOwner player, lists.ItemListCopy queue, media.MediaHandler playing, playerstate.PlayerConfig period) {
        if (playing != null && queue.contains(playing)) return playing;
        return queue.isEmpty() ? null : queue.get(0);
    }

    /** updateMediaPeriodTimelines: the timeline the queued periods are resolved in. */
    public void o(Object timeline) {
        B = timeline;
    }
}
