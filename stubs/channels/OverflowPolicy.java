// Stand-in for kotlinx.coroutines' BufferOverflow.
package channels;

public enum OverflowPolicy {
    /**
     * Has no DROP_LATEST, which kotlinx.coroutines' BufferOverflow also offers.
     */
    SUSPEND, DROP_OLDEST
}
