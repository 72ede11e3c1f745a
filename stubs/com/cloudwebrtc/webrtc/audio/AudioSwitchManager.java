// Stand-in for flutter_webrtc's AudioSwitchManager: the kind of audio device chosen.
package com.cloudwebrtc.webrtc.audio;

public class AudioSwitchManager {
    public Class selectedDevice;

    public static void a(AudioSwitchManager manager, Class deviceClass) {
        manager.selectedDevice = deviceClass;
    }
}
