// Stand-in for the firebase_core plugin: the default app, made when it attaches; deleting an app runs on the Firebase pool.
package io.flutter.plugins.firebase.core;

import app.scheduler.config.DispatchRunnable;
import appcore.ClientConfig;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class FlutterFirebaseCorePlugin implements wb.b_2, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "plugins.flutter.io/firebase_core";

    @Override
    public void onAttachedToEngine(FlutterEngine engine) {
        ClientConfig.initializeApp(engine.context);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only FirebaseApp#delete is handled; the real plugin also initialises apps over this
        // channel.
        if (!call.method.equals("FirebaseApp#delete")) {
            result.notImplemented();
            return;
        }
        TaskCompletionSource source = new TaskCompletionSource();
        FlutterFirebasePlugin.run("firebase_core", new DispatchRunnable(22, call.argument("appName"), source), source.getTask(), result);
    }
}
