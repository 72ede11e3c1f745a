package processing;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

/** The default plugin provider (index 21): the flutter_webrtc plugin's shared instance. */
public final class DefaultProcessor implements fd.a_2 {
    public final int index;

    public DefaultProcessor(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return FlutterWebRTCPlugin.sharedSingleton;
    }
}
