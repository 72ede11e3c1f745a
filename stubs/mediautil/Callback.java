// Stand-in for media3's ListenerSet.Event: one event, applied to one listener.
package mediautil;

public interface Callback {
    void invoke(Object listener);
}
