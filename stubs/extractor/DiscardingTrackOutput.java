// Stand-in for media3's DiscardingTrackOutput: drops what it is given.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
    @Override
    public void sample(long timeUs, int flags, byte[] data, int offset, int length) {
    }
}
