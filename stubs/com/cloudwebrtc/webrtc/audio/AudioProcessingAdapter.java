// Stand-in for flutter_webrtc's AudioProcessingAdapter: the audio processing step a capture path holds; it runs its processors in turn.
package com.cloudwebrtc.webrtc.audio;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.ExternalAudioProcessingFactory.AudioProcessing;

public class AudioProcessingAdapter implements AudioProcessing {
    public final List<AudioProcessing> processors = new CopyOnWriteArrayList<>();

    public void addProcessor(AudioProcessing processor) {
        processors.add(processor);
    }

    public void removeProcessor(AudioProcessing processor) {
        processors.remove(processor);
    }

    @Override
    public void initialize(int sampleRateHz, int numChannels) {
        for (AudioProcessing processor : processors) processor.initialize(sampleRateHz, numChannels);
    }

    @Override
    public void reset(int newRate) {
        for (AudioProcessing processor : processors) processor.reset(newRate);
    }

    @Override
    public void process(int numBands, int numFrames, ByteBuffer buffer) {
        for (AudioProcessing processor : processors) processor.process(numBands, numFrames, buffer);
    }
}
