// Stand-in for WebRTC's ExternalAudioProcessingFactory: AudioProcessing is a step on the capture audio path.
package org.webrtc;

import java.nio.ByteBuffer;

public class ExternalAudioProcessingFactory {
    public interface AudioProcessing {
        void initialize(int sampleRateHz, int numChannels);

        void reset(int newRate);

        /** numFrames float samples of the first channel, in the buffer's native order. */
        void process(int numBands, int numFrames, ByteBuffer buffer);
    }
}
