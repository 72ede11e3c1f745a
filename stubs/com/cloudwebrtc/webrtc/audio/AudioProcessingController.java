// Stand-in for flutter_webrtc's AudioProcessingController: the adapter after the capture path's own processing.
package com.cloudwebrtc.webrtc.audio;

public class AudioProcessingController {
    public final AudioProcessingAdapter capturePostProcessing = new AudioProcessingAdapter();
}
