// Stand-in for connectivity_plus's "check" call: the plugin's ConnectivityManager and the call's result.
package connectivity;

import android.net.ConnectivityManager;

import io.flutter.plugin.common.MethodChannel;

public class ConnectivityRequest {
    public static final class Plugin {
        public final ConnectivityManager manager;

        public Plugin(ConnectivityManager manager) {
            this.manager = manager;
        }
    }

    public final Plugin plugin;
    public final MethodChannel.Result result;

    public ConnectivityRequest(ConnectivityManager manager, MethodChannel.Result result) {
        this.plugin = new Plugin(manager);
        this.result = result;
    }
}
