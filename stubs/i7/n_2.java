// Stand-in for statics merged by R8; B hands the decoder counters to the player's video-enabled listener.
package i7;

public final class n_2 {
    public static void B(Object listener, Object counters) {
        ((java.util.function.Consumer) listener).accept(counters);
    }
}
