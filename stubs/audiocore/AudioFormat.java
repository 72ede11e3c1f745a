// Stand-in for media3's AudioProcessor.AudioFormat: sample rate, channels, encoding and the PCM frame size.
package audiocore;

import mediautil.AudioUtil;

public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    /** Bytes per PCM frame, -1 when the encoding is not linear PCM. */
    public final int bytesPerFrame;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        this.bytesPerFrame = AudioUtil.isLinearPcm(encoding) ? AudioUtil.bytesPerSample(encoding) * channelCount : -1;
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + "]";
    }
}
