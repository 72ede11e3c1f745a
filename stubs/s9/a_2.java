// Stand-in for Flutter's SensitiveContentChannel: Dart's calls on flutter/sensitivecontent go to the plugin in A.
package s9;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class a_2 {
    public app.util.MultiRoleHolder A;

    public a_2(DartExecutor messenger) {
        new ac.t_2(messenger, "flutter/sensitivecontent").setMethodCallHandler((call, result) -> {
            if (call.a.equals("getContentSensitivity")) {
                result.success(A.getContentSensitivity());
            } else if (call.a.equals("setContentSensitivity")) {
                A.setContentSensitivity((Integer) call.b);
                result.success(null);
            } else if (call.a.equals("isSupported")) {
                result.success(A.isSupported());
            } else {
                result.notImplemented();
            }
        });
    }
}
