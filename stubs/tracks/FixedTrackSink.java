// Stand-in for media3's SampleQueue.
package tracks;

import extract.TrackSink;

public class FixedTrackSink implements TrackSink {
}
