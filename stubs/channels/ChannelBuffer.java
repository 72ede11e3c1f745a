// Stand-in for kotlinx.coroutines' BufferedChannel: a channel buffer of a given capacity.
package channels;

public class ChannelBuffer {
    public final int capacity;

    public ChannelBuffer(int capacity) {
        this.capacity = capacity;
    }
}
