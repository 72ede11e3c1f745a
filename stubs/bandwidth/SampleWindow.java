// Stand-in for media3's SlidingPercentile: the weighted samples of the bitrate estimate.
package bandwidth;

import java.util.ArrayList;

public class SampleWindow {
    public final ArrayList<long[]> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
