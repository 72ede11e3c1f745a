/*
 * Pairs a MediaProjection with its ProjectionCallback; ProjectionCallback.onStop compares this
 * callback to itself to spot stale stops.
 */
package app.platform;

import android.media.projection.MediaProjection;

public final class ProjectionSession {
    public final ProjectionCallback callback;

    public final MediaProjection projection;

    public ProjectionSession(MediaProjection projection, ProjectionCallback callback) {
        this.projection = projection;
        this.callback = callback;
    }
}
