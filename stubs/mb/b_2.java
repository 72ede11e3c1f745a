// Stand-in for a Flutter plugin's pending request: the result it answers (A).
package mb;

public class b_2 {
    public final io.flutter.plugin.common.MethodChannel.Result A;

    public b_2(io.flutter.plugin.common.MethodChannel.Result result) {
        this.A = result;
    }
}
