// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel: a buffer that drops by its policy when full.
package channels;

public class PolicyChannelBuffer extends ChannelBuffer {
    public final OverflowPolicy policy;

    public PolicyChannelBuffer(int capacity, OverflowPolicy policy) {
        super(capacity);
        this.policy = policy;
    }
}
