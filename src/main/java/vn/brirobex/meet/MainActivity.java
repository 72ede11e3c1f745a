package vn.brirobex.meet;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/** The Flutter host: it creates the app's channels and registers the handler of each role. */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.d.add(new FlutterWebRTCPlugin());
    }

    /** The app's own channels are named vn.brirobex.meet/<role>. */
    public final ac.t_2 channel(String role, ac.r_2 handler) {
        ac.t_2 channel = new ac.t_2(flutterEngine.dartExecutor, "vn.brirobex.meet/" + role);
        channel.setMethodCallHandler(handler);
        return channel;
    }
}
