// Stand-in for photo_manager's ResultHandler: replies once to Dart's call.
package p6;

import io.flutter.plugin.common.MethodChannel;

public final class b_2 {
    public final MethodChannel.Result result;
    public boolean replied;

    public b_2(MethodChannel.Result result) {
        this.result = result;
    }

    /** reply */
    public void b(Object value) {
        if (replied) return;
        replied = true;
        result.success(value);
    }
}
