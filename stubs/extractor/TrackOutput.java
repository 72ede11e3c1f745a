// Stand-in for media3's TrackOutput: a track's samples (sampleData and sampleMetadata in one call).
package extractor;

public interface TrackOutput {
    void sample(long timeUs, int flags, byte[] data, int offset, int length);
}
