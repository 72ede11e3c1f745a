// Stand-in for flutter_webrtc's LocalTrack: a local media track by id.
package com.cloudwebrtc.webrtc;

public class LocalTrack {
    public final String id;

    public LocalTrack(String id) {
        this.id = id;
    }
}
