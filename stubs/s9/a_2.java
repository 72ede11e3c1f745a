// Stand-in for Flutter's SensitiveContentChannel: Dart's calls on flutter/sensitivecontent go to the plugin in A.
package s9;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public final class a_2 {
    public app.util.MultiRoleHolder A;

    public a_2(DartExecutor messenger) {
        new MethodChannel(messenger, "flutter/sensitivecontent").setMethodCallHandler((call, result) -> {
            if (call.method.equals("getContentSensitivity")) {
                result.success(A.getContentSensitivity());
            } else if (call.method.equals("setContentSensitivity")) {
                A.setContentSensitivity((Integer) call.arguments);
                result.success(null);
            } else if (call.method.equals("isSupported")) {
                result.success(A.isSupported());
            } else {
                result.notImplemented();
            }
        });
    }
}
