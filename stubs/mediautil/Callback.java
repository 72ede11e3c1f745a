// Stand-in for media3's ListenerSet.Event under its readable name: the renamed f1.k_2.
package mediautil;

public interface Callback extends f1.k_2 {
}
