// Stand-in for media3's SampleQueue, a TrackOutput.
package source;

public class SampleQueue implements extractor.TrackOutput {
}
