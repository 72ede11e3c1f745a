// Stand-in for media3's Loader.Callback.
package callbacks;

public interface SessionCallback {
}
