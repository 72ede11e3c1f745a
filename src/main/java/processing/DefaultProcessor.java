/*
 * Supplier that returns FlutterWebRTCPlugin.sharedSingleton as it stands at each call, so callers
 * see whichever instance is current then.
 */
package processing;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import kotlin.jvm.functions.Function0;

/** The default plugin provider (index 21): the flutter_webrtc plugin's shared instance. */
public final class DefaultProcessor implements Function0 {
    public final int index;

    public DefaultProcessor(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return FlutterWebRTCPlugin.sharedSingleton;
    }
}
