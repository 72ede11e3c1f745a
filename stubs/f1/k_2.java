// Stand-in for media3's ListenerSet.Event: invoke(listener) delivers the event to one listener.
package f1;

public interface k_2 {
    void invoke(Object listener);
}
