// Stand-in for Flutter's MouseCursorChannel: "activateSystemCursor" on flutter/mousecursor hands the cursor kind to its listener.
package hooks;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ListenerSlot implements MethodChannel.MethodCallHandler {
    public io.flutter.plugin.editing.b_2 listener;

    public ListenerSlot(DartExecutor messenger) {
        new MethodChannel(messenger, "flutter/mousecursor").setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"activateSystemCursor".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // A throwing listener escapes here; Flutter answers with result.error instead.
        listener.setPointerIconType((String) call.argument("kind"));
        result.success(Boolean.TRUE);
    }
}
