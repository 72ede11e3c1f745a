// Stand-in for Flutter's FlutterView: the host's view, which gets the mouse cursor Flutter asks for.
package embedding;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class HostView extends View implements store.StoreClient {
    public HostView(Context context, FlutterEngine engine) {
        super(context);
        new app.analytics2.ChannelHandler(this, new hooks.ListenerSlot(engine.dartExecutor));
    }
}
