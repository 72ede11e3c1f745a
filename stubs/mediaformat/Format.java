// Stand-in for media3's Format: the audio fields a message about a track shows.
package mediaformat;

public final class Format {
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;

    public Format(String sampleMimeType, int channelCount, int sampleRate) {
        this.sampleMimeType = sampleMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        return "Format(" + sampleMimeType + ", [" + channelCount + ", " + sampleRate + "])";
    }
}
