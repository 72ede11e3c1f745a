// Stand-in for Flutter's MethodChannel.Result.
package ac;

public interface s_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
