// Stand-in for kotlinx.coroutines' Channel.CHANNEL_DEFAULT_CAPACITY.
package channels;

public final class ChannelDefaults {
    /**
     * Fixed here; kotlinx.coroutines reads this from the kotlinx.coroutines.channels.defaultBuffer
     * system property, with 64 only as its default.
     */
    public static final int CAPACITY = 64;
}
