/*
 * Looks up the WebRTC plugin registered on a Flutter engine, and yields null when the stored entry
 * is absent or of another type.
 */
package app.platform;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

import java.util.HashMap;

import io.flutter.embedding.engine.FlutterEngine;
import kotlin.jvm.functions.Function0;

/** Tìm FlutterWebRTCPlugin đã gắn vào engine, null nếu chưa có. */
public final class PluginLookup implements Function0 {
    public final int index;
    public final FlutterEngine $this_attachFlutterWebRTCPluginOnce;

    public PluginLookup(FlutterEngine flutterEngine, int i) {
        this.index = i;
        this.$this_attachFlutterWebRTCPluginOnce = flutterEngine;
    }

    @Override
    public final Object invoke() {
        // The index does not change the result, since every value takes the same lookup.
        switch (index) {
            case 0:
            case 1:
            default:
                // The map is keyed by plugin class; a missing key gives null, which fails the
                // instanceof check.
                wb.b_2 plugin = (wb.b_2) ((HashMap) this.$this_attachFlutterWebRTCPluginOnce.d.b).get(FlutterWebRTCPlugin.class);
                if (plugin instanceof FlutterWebRTCPlugin) {
                    return (FlutterWebRTCPlugin) plugin;
                }
                return null;
        }
    }
}
