// Stand-in for media3's FlacStreamMetadata: the STREAMINFO values a frame header is checked against.
package h2;

public final class y {
    public final int c;
    public final int maxBlockSize;
    public final int e;
    public final int channels;
    public final int bitsPerSample;
    public final long j;

    public y(int minFrameSize, int maxBlockSize, int sampleRate, int channels, int bitsPerSample, long totalSamples) {
        this.c = minFrameSize;
        this.maxBlockSize = maxBlockSize;
        this.e = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.j = totalSamples;
    }
}
