// Stand-in for media3's DefaultBandwidthMeter as its network listener sees it: its statistics.
package bandwidth;

public class ConnectionHolder {
    public final ConnectionState stats;

    public ConnectionHolder(ConnectionState stats) {
        this.stats = stats;
    }
}
