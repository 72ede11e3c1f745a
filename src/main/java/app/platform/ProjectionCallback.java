/*
 * Watches one screen-capture projection, identified by track id. When it stops, the callback
 * removes the track's session from the ProjectionRegistry. It then sends "stopped" with the
 * trackId over the registry's channel, unless the capturer reports that it was stopped or disposed
 * itself.
 */
package app.platform;

import android.media.projection.MediaProjection;

import com.cloudwebrtc.webrtc.OrientationAwareScreenCapturer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectionCallback extends MediaProjection.Callback {
    public final OrientationAwareScreenCapturer capturer;

    public final ProjectionRegistry registry;

    public final String trackId;

    public ProjectionCallback(ProjectionRegistry registry, String trackId, OrientationAwareScreenCapturer capturer) {
        this.registry = registry;
        this.trackId = trackId;
        this.capturer = capturer;
    }

    @Override // android.media.projection.MediaProjection.Callback
    public final void onStop() {
        ProjectionRegistry registry = this.registry;
        HashMap sessions = registry.sessions;
        String str = this.trackId;
        ProjectionSession projectionSession = (ProjectionSession) sessions.get(str);
        // This guards against stale callbacks: it acts only while the registered session for this
        // track still holds this exact callback. An earlier projection's stop therefore cannot
        // remove a newer session for the same trackId.
        if (projectionSession == null || projectionSession.callback != this) {
            return;
        }
        sessions.remove(str);
        // No event when the capturer itself was stopped or disposed
        try {
            // The flags are read from the capturer's private fields by reflection. Any failure,
            // such as a missing field or denied access, is treated as "do not notify", though the
            // session is already removed.
            if (Intrinsics.areEqual(ProjectionRegistry.getPrivateField(this.capturer, "isStopped"), Boolean.TRUE)) {
                return;
            }
            if (Intrinsics.areEqual(ProjectionRegistry.getPrivateField(this.capturer, "isDisposed"), Boolean.TRUE)) {
                return;
            }
        } catch (Throwable error) {
            return;
        }
        MethodChannel channel = registry.channel;
        // With no channel set, the session is removed and no event is sent.
        if (channel != null) {
            Map map = Collections.singletonMap("trackId", str);
            channel.invokeMethod("stopped", map, null);
        }
    }
}
