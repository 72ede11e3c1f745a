/*
 * Checks that a ProjectionCallback tells Dart of a stop only while it is the callback registered
 * for its track and its capturer is still live. Of five onStop calls, only the first on the
 * current callback sends "stopped", and the registry ends with no sessions.
 */
package app.platform;

import static org.junit.Assert.assertEquals;

import com.cloudwebrtc.webrtc.OrientationAwareScreenCapturer;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.dart.DartExecutor;

@RunWith(RobolectricTestRunner.class)
public class ProjectionCallbackTest {
    @Test
    public void reportsOnlyAStopOfTheCurrentLiveCapture() {
        ProjectionRegistry registry = new ProjectionRegistry();
        DartExecutor dart = new DartExecutor();
        registry.channel = new MethodChannel(dart, "screen");
        OrientationAwareScreenCapturer live = new OrientationAwareScreenCapturer();
        OrientationAwareScreenCapturer stopped = new OrientationAwareScreenCapturer();
        stopped.stopCapture();
        ProjectionCallback current = watch(registry, "s1", live);
        // stale watches the same track and capturer but was never put in sessions, so its stop
        // sends nothing.
        ProjectionCallback stale = new ProjectionCallback(registry, "s1", live);
        // own is registered but its capturer is already stopped: its stop sends nothing, yet its
        // session is still gone by the end.
        ProjectionCallback own = watch(registry, "s2", stopped);

        stale.onStop();
        own.onStop();
        current.onStop();
        // A second stop on the same callback sends nothing more.
        current.onStop();

        assertEquals(1, dart.sentToDart.size());
        MethodCall call = MethodCodec.INSTANCE.decodeMethodCall((java.nio.ByteBuffer) dart.sentToDart.get(0)[1]);
        assertEquals("stopped {trackId=s1}", call.method + " " + call.arguments);
        assertEquals(0, registry.sessions.size());
    }

    private static ProjectionCallback watch(ProjectionRegistry registry, String trackId, OrientationAwareScreenCapturer capturer) {
        ProjectionCallback callback = new ProjectionCallback(registry, trackId, capturer);
        registry.sessions.put(trackId, new ProjectionSession(null, callback));
        return callback;
    }
}
