// Stand-in for the native RNNoise library (a denoiser state built from a model, process_frame over 480-sample frames): it does not
// run RNNoise's network; it learns the noise floor and turns down frames that stay near it.
package rnnoise;

public final class Rnnoise {
    public static final int FRAME_SIZE = 480;
    private float noiseFloor = -1;

    private Rnnoise() {
    }

    /** A denoiser for the model's bytes; null when there is no model. */
    public static Rnnoise create(byte[] model) {
        // A null or empty model gives null here, while RNNoise's rnnoise_create falls back to its
        // built-in model when given none.
        return model == null || model.length == 0 ? null : new Rnnoise();
    }

    /** Denoises FRAME_SIZE samples (16-bit scale) from offset in place; returns the probability that the frame is voice. */
    public float processFrame(float[] samples, int offset) {
        double energy = 0;
        for (int i = offset; i < offset + FRAME_SIZE; i++) energy += samples[i] * samples[i];
        float rms = (float) Math.sqrt(energy / FRAME_SIZE);
        // The floor follows a quieter frame at once and a louder one slowly.
        noiseFloor = noiseFloor < 0 || rms < noiseFloor ? rms : noiseFloor + (rms - noiseFloor) * 0.01f;
        float voice = Math.min(1f, Math.max(0f, (rms / Math.max(noiseFloor, 1f) - 2f) / 2f));
        float gain = 0.1f + 0.9f * voice;
        for (int i = offset; i < offset + FRAME_SIZE; i++) samples[i] *= gain;
        return voice;
    }
}
