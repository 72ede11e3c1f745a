// Stand-in for Flutter's FlutterPlugin: the engine hands itself to a plugin it registers.
package wb;

import io.flutter.embedding.engine.FlutterEngine;

public interface b_2 {
    void onAttachedToEngine(FlutterEngine engine);
}
