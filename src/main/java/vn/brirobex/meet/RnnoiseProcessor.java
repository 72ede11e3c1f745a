/*
 * WebRTC calls initialize and reset with the capture rate and calls process with each capture
 * buffer. Meanwhile, load installs a model and setEnabled switches the processor on, both on the
 * single shared INSTANCE. process checks all of that state on every call before touching audio.
 */
package vn.brirobex.meet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.webrtc.ExternalAudioProcessingFactory;

import rnnoise.Rnnoise;

/**
 * Noise suppression on the microphone's capture path: RNNoise over 10 ms frames at 48 kHz, with
 * the model Dart loads. It runs only once a model is loaded and while it is enabled.
 */
public final class RnnoiseProcessor implements ExternalAudioProcessingFactory.AudioProcessing {
    public static final RnnoiseProcessor INSTANCE = new RnnoiseProcessor();

    /**
     * These fields are volatile because load, setEnabled, initialize and reset write them from
     * their callers' threads while process reads them on the audio thread.
     */
    private volatile Rnnoise denoiser;
    private volatile boolean enabled;
    private volatile int sampleRate;
    /**
     * A scratch copy reused between calls and touched only inside the synchronized process; it is
     * reallocated only when the frame count changes.
     */
    private float[] frame = new float[0];

    private RnnoiseProcessor() {
    }

    /** Builds the denoiser from the model's bytes; false, and the previous one kept, when it can't. */
    public synchronized boolean load(byte[] model) {
        Rnnoise next = Rnnoise.create(model);
        if (next == null) return false;
        denoiser = next;
        return true;
    }

    public boolean getReady() {
        return denoiser != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void initialize(int sampleRateHz, int numChannels) {
        sampleRate = sampleRateHz;
    }

    @Override
    public void reset(int newRate) {
        sampleRate = newRate;
    }

    /** RNNoise takes whole 480-sample frames at 48 kHz; audio at another rate passes unchanged. */
    @Override
    public synchronized void process(int numBands, int numFrames, ByteBuffer buffer) {
        Rnnoise rnnoise = denoiser;
        // Example: 10 ms at 48 kHz is 480 frames, a whole multiple of FRAME_SIZE, so it is
        // processed; at 44.1 kHz the rate check fails and the buffer is left untouched.
        if (!enabled || rnnoise == null || sampleRate != 48000 || numFrames % Rnnoise.FRAME_SIZE != 0) return;
        // duplicate() gets its own position, so reading and writing here leave the buffer's
        // position as WebRTC set it; the samples are read as native-order floats.
        FloatBuffer samples = buffer.duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
        if (frame.length != numFrames) frame = new float[numFrames];
        samples.get(frame, 0, numFrames);
        for (int offset = 0; offset < numFrames; offset += Rnnoise.FRAME_SIZE) rnnoise.processFrame(frame, offset);
        // The view is rewound to its start so the denoised samples overwrite the originals in
        // place.
        samples.rewind();
        samples.put(frame, 0, numFrames);
    }
}
