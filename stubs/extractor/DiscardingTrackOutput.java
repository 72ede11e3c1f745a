// Stand-in for media3's DiscardingTrackOutput.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
}
