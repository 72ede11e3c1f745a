// Stand-in for flutter_webrtc's GetUserMediaImpl: the capturer behind each video track Dart opened, by track id.
package com.cloudwebrtc.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GetUserMediaImpl {
    public final Map<String, VideoCapturerInfo> capturers = new ConcurrentHashMap<>();

    public static class VideoCapturerInfo {
        public final Object capturer;

        public VideoCapturerInfo(Object capturer) {
            this.capturer = capturer;
        }
    }

    public VideoCapturerInfo getCapturerInfo(String trackId) {
        return capturers.get(trackId);
    }
}
