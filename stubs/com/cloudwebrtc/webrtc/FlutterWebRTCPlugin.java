// Stand-in for flutter_webrtc's FlutterWebRTCPlugin: registered on the engine, the last one attached is the shared singleton; it keeps the local tracks Dart created, by id, its call handler and the audio processing controller.
package com.cloudwebrtc.webrtc;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterWebRTCPlugin implements wb.b_2 {
    public static FlutterWebRTCPlugin sharedSingleton;
    public final Map<String, LocalTrack> localTracks = new ConcurrentHashMap<>();
    public final MethodCallHandlerImpl methodCallHandler = new MethodCallHandlerImpl();
    private final com.cloudwebrtc.webrtc.audio.AudioProcessingController audioProcessingController = new com.cloudwebrtc.webrtc.audio.AudioProcessingController();

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        sharedSingleton = this;
    }

    public LocalTrack getLocalTrack(String trackId) {
        return localTracks.get(trackId);
    }

    public com.cloudwebrtc.webrtc.audio.AudioProcessingController getAudioProcessingController() {
        return audioProcessingController;
    }
}
