/*
 * Answers Dart's takeLink and takeShare calls by handing over what SharedContentHandler has staged
 * and then clearing it, so each item is delivered at most once. Any other method gets
 * notImplemented.
 */
package app.platform;

import java.util.HashMap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The share and deep-link channel. channel is the channel itself, which pings Dart with onLink and
 * onShare; Dart then takes the staged link or share here, once.
 */
public final class ShareChannelHandler implements MethodChannel.MethodCallHandler {
    public static MethodChannel channel;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "takeLink": {
                String link = SharedContentHandler.pendingLink;
                // With no pending link the answer is null, yet pendingText is still cleared below,
                // so text staged without a link is dropped.
                HashMap<String, Object> taken = null;
                if (link != null) {
                    taken = new HashMap<>();
                    taken.put("link", link);
                    taken.put("text", SharedContentHandler.pendingText);
                }
                SharedContentHandler.pendingLink = null;
                SharedContentHandler.pendingText = null;
                result.success(taken);
                break;
            }
            case "takeShare": {
                // The staged value goes to Dart as it is, and the answer is null when nothing is
                // staged.
                Object value = SharedContentHandler.pendingValue;
                SharedContentHandler.pendingValue = null;
                result.success(value);
                break;
            }
            default:
                result.notImplemented();
        }
    }
}
