// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package ac;

public interface r_2 {
    /** A handler may throw; the channel then answers with an error, as Flutter's does. */
    void onMethodCall(p_2 call, s_2 result) throws Exception;
}
