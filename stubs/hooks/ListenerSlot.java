// Stand-in for Flutter's MouseCursorChannel: "activateSystemCursor" on flutter/mousecursor hands the cursor kind to its listener.
package hooks;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class ListenerSlot implements ac.r_2 {
    public io.flutter.plugin.editing.b_2 listener;

    public ListenerSlot(DartExecutor messenger) {
        new ac.t_2(messenger, "flutter/mousecursor").setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(ac.p_2 call, ac.s_2 result) {
        if (!"activateSystemCursor".equals(call.a)) {
            result.notImplemented();
            return;
        }
        listener.setPointerIconType((String) call.a("kind"));
        result.success(Boolean.TRUE);
    }
}
