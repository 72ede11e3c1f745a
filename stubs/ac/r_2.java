// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package ac;

public interface r_2 {
    void onMethodCall(p_2 call, s_2 result);
}
