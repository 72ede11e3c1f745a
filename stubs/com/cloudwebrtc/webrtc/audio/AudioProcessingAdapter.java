// Stand-in for flutter_webrtc's AudioProcessingAdapter: the audio processing step a capture path holds.
package com.cloudwebrtc.webrtc.audio;

public class AudioProcessingAdapter {
}
