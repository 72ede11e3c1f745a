// Stand-in for Flutter's FlutterEngine: the app context, the plugin registry (d) and the messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    public final Context context;
    public final FlutterEngineConnectionRegistry d = new FlutterEngineConnectionRegistry(this);
    public final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }
}
