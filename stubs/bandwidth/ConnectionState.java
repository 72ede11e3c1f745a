// Stand-in for media3's DefaultBandwidthMeter state: network type, country, bitrate estimate, transfer counters, reported samples.
package bandwidth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionState {
    public final Context context;
    public final boolean resetOnChange;
    /** The initial estimate (bits/s) by network type. */
    public final Map<Integer, Long> initialEstimates;
    public final Object clock = new Object();
    public final SampleWindow window = new SampleWindow();
    public final List<long[]> reported = new ArrayList<>();
    public int networkType;
    public String countryCode;
    public long estimate;
    public int activeTransfers;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;

    public ConnectionState(Context context, boolean resetOnChange, Map<Integer, Long> initialEstimates) {
        this.context = context;
        this.resetOnChange = resetOnChange;
        this.initialEstimates = initialEstimates;
    }

    public long initialEstimate(int networkType) {
        Long value = initialEstimates.get(networkType);
        return value != null ? value : 1_000_000L;
    }

    /** maybeNotifyBandwidthSample: an event to the listeners, kept here. */
    public void report(long bytes, int elapsedMs, long estimate) {
        reported.add(new long[] {bytes, elapsedMs, estimate});
    }
}
