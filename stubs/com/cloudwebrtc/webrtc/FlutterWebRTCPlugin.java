// Stand-in for flutter_webrtc's FlutterWebRTCPlugin: registered on the engine, the last one attached is the shared singleton.
package com.cloudwebrtc.webrtc;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterWebRTCPlugin implements wb.b_2 {
    public static FlutterWebRTCPlugin sharedSingleton;

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        sharedSingleton = this;
    }
}
