// Stand-in for media3's SampleQueue, a TrackOutput: keeps each sample's bytes in order.
package source;

import java.util.ArrayList;
import java.util.Arrays;

public class SampleQueue implements extractor.TrackOutput {
    public final ArrayList<byte[]> samples = new ArrayList<>();

    @Override
    public void sample(long timeUs, int flags, byte[] data, int offset, int length) {
        samples.add(Arrays.copyOfRange(data, offset, offset + length));
    }
}
