/*
 * Checks that the screen-share channel tells Dart when the system ends the projection behind a
 * watched WebRTC screen capturer. The system side is a dynamic proxy session that keeps the
 * callback it is given. A capturer started on that session is put into the plugin's capturer map.
 * Firing the kept callback's onStop must then send exactly one stopped message.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjection;
import android.os.Looper;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.GetUserMediaImpl;
import com.cloudwebrtc.webrtc.OrientationAwareScreenCapturer;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenShareTest {
    private static final String SCREEN_SHARE = "vn.brirobex.meet/screen_share";
    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void dartHearsWhenTheSystemStopsAWatchedShare() throws Exception {
        // The system side of a projection: it keeps the callback it is to tell when the user stops sharing.
        IMediaProjectionCallback[] system = new IMediaProjectionCallback[1];
        // Keeps the callback passed to start or registerCallback. Every other call is answered
        // with true, 0 or null by return type, so the projection can be built and started.
        IMediaProjection session = (IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
            if (method.getName().equals("start") || method.getName().equals("registerCallback")) system[0] = (IMediaProjectionCallback) args[0];
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
        OrientationAwareScreenCapturer capturer = new OrientationAwareScreenCapturer();
        capturer.startCapture(new MediaProjection(app, session));
        // Putting the capturer in the plugin's map under screen1 is what lets watch find it by
        // track id.
        FlutterWebRTCPlugin.sharedSingleton.methodCallHandler.getUserMediaImpl.capturers.put("screen1", new GetUserMediaImpl.VideoCapturerInfo(capturer));

        // A track id with no capturer cannot be watched.
        assertEquals(false, Dart.call(app, SCREEN_SHARE, "watch", Map.of("trackId", "cam1")));
        assertEquals(true, Dart.call(app, SCREEN_SHARE, "watch", Map.of("trackId", "screen1")));
        // Watching the same track twice still yields only one stop message below.
        assertEquals(true, Dart.call(app, SCREEN_SHARE, "watch", Map.of("trackId", "screen1")));
        system[0].onStop();
        // The stop message is posted to the main looper, so it arrives only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> sent = Dart.sent(app, SCREEN_SHARE);
        assertEquals(1, sent.size());
        assertEquals("stopped {trackId=screen1}", sent.get(0).method + " " + sent.get(0).arguments);
        // unwatch answers null.
        assertNull(Dart.call(app, SCREEN_SHARE, "unwatch", Map.of("trackId", "screen1")));
    }
}
