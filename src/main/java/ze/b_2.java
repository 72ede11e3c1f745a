package ze;

import java.util.HashMap;

import app.platform.SharedContentHandler;

/**
 * The share and deep-link channel. g is the channel itself, which pings Dart with onLink and
 * onShare; Dart then takes the staged link or share here, once.
 */
public final class b_2 implements ac.r_2 {
    public static ac.t_2 g;

    @Override
    public void onMethodCall(ac.p_2 call, ac.s_2 result) {
        switch (call.a) {
            case "takeLink": {
                String link = SharedContentHandler.pendingLink;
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
