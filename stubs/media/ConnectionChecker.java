// Stand-in for media3's DefaultBandwidthMeter network-type listener: the meter it updates (weakly held) and the network observer.
package media;

import java.lang.ref.WeakReference;

public class ConnectionChecker {
    public interface NetworkMonitor {
        int currentType();
    }

    public final WeakReference<Object> target;
    public final NetworkMonitor networkMonitor;

    public ConnectionChecker(Object meter, NetworkMonitor networkMonitor) {
        this.target = new WeakReference<>(meter);
        this.networkMonitor = networkMonitor;
    }
}
