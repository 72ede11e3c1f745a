// Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger.
package ac;

import channel.MethodCodec;
import io.flutter.embedding.engine.dart.DartExecutor;

public class t_2 {
    public final DartExecutor messenger;
    public final String name;
    public final MethodCodec codec;

    public t_2(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
        this.codec = MethodCodec.INSTANCE;
    }

    /** invokeMethod: sends a call to Dart; the callback, when given, gets Dart's answer. */
    public final void a(String method, Object arguments, s_2 callback) {
        messenger.send(name, codec.encodeMethodCall(new p_2(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object[] envelope = codec.decodeEnvelope(reply);
            if (envelope.length == 1) callback.success(envelope[0]);
            else callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
        });
    }

    /** The incoming calls are decoded and answered by the app's own dispatch role of ChannelHandler. */
    public final void setMethodCallHandler(r_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : new app.analytics2.ChannelHandler(1, this, handler));
    }
}
