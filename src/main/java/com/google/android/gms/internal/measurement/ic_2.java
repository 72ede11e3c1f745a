/*
 * Reports the audio outputs a call can use to Dart over an event stream and keeps that report in
 * step with route changes. onListen stores the sink in C, registers for communication-device
 * changes on API 31 and later, and sends a first snapshot through d. Every change calls d again,
 * and onCancel drops both the sink and the listener. m builds each snapshot from A, with h and j
 * giving every device its id and type name.
 */
package com.google.android.gms.internal.measurement;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.media.DispatchRunnable;
import io.flutter.plugin.common.EventChannel;

/**
 * The audio-output router: the audio manager (A) and the event sink (C) that output changes go to,
 * while Dart listens on the router's event channel.
 */
public final class ic_2 implements EventChannel.StreamHandler, AudioManager.OnCommunicationDeviceChangedListener {
    /**
     * Must be an AudioManager, since every method casts it.
     */
    public Object A;
    public Object C;

    public ic_2(AudioManager audioManager) {
        this.A = audioManager;
    }

    /** The outputs a call can use and the current one: {current: id, devices: [{id, type, name}]}. */
    public Object m() {
        AudioManager audioManager = (AudioManager) A;
        boolean communication = Build.VERSION.SDK_INT >= 31;
        // getDevices(2) asks for output devices only (GET_DEVICES_OUTPUTS). On API 31 and later
        // the communication-device list is used instead.
        Iterable<AudioDeviceInfo> devices = communication ? audioManager.getAvailableCommunicationDevices() : Arrays.asList(audioManager.getDevices(2));
        AudioDeviceInfo currentDevice = communication ? audioManager.getCommunicationDevice() : null;
        // Below API 31 the route is inferred from flags: SCO on means bluetooth, otherwise
        // speakerphone on means speaker, otherwise earpiece.
        String currentType = currentDevice != null ? j(currentDevice.getType())
                : audioManager.isBluetoothScoOn() ? "bluetooth" : audioManager.isSpeakerphoneOn() ? "speaker" : "earpiece";
        String current = currentDevice != null && currentType != null ? h(currentDevice, currentType) : null;
        ArrayList<Map<String, Object>> outputs = new ArrayList<>();
        for (AudioDeviceInfo device : devices) {
            String type = j(device.getType());
            // Devices of unmapped types, such as HDMI, are left out of the list.
            if (type == null) continue;
            HashMap<String, Object> output = new HashMap<>();
            output.put("id", h(device, type));
            output.put("type", type);
            // String.valueOf turns a null product name into the text "null" instead of failing.
            output.put("name", String.valueOf(device.getProductName()));
            outputs.add(output);
            // Before API 31 the route is known only by its type: the first device of that type is current.
            if (!communication && current == null && type.equals(currentType)) current = (String) output.get("id");
        }
        HashMap<String, Object> state = new HashMap<>();
        state.put("current", current);
        state.put("devices", outputs);
        return state;
    }

    /** A device's id: its type name and the platform's device id. */
    public static String h(AudioDeviceInfo device, String type) {
        // For example, the built-in speaker with platform id 3 gets the id speaker:3.
        return type + ":" + device.getId();
    }

    /** Tells Dart the outputs changed, on the main thread. */
    public void d() {
        // The change listener runs on the platform's calling thread because its executor is
        // Runnable::run. This post is what moves the update onto the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 14));
    }

    @Override
    public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        d();
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        C = events;
        if (Build.VERSION.SDK_INT >= 31) ((AudioManager) A).addOnCommunicationDeviceChangedListener(Runnable::run, this);
        d();
    }

    @Override
    public void onCancel(Object arguments) {
        C = null;
        // This mirrors the API 31 registration in onListen; below API 31 nothing was registered,
        // so nothing is removed.
        if (Build.VERSION.SDK_INT >= 31) ((AudioManager) A).removeOnCommunicationDeviceChangedListener(this);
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
    public static Object e(playerstate.PlayerOwner player, com.google.common.collect.ImmutableList queue, media.MediaHandler playing, playerstate.PlayerConfig period) {
        // Only membership decides here: with playing absent from the queue [a, b], the result is
        // a, and an empty queue gives null.
        if (playing != null && queue.contains(playing)) return playing;
        return queue.isEmpty() ? null : queue.get(0);
    }

    /** updateMediaPeriodTimelines: the timeline the queued periods are resolved in. */
    public void o(Object timeline) {
        B = timeline;
    }
}
