/*
 * Immutable event holding the id of the selected video track in "group_track" form, or null when
 * none is selected, with equality by value.
 */
package app.media;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTrackChangedEvent extends VideoTrackEvent {
    /**
     * Null when no matching group had a selected track.
     */
    public final String selectedTrackId;

    public VideoTrackChangedEvent(String selectedTrackId) {
        this.selectedTrackId = selectedTrackId;
    }

    public VideoTrackChangedEvent() {
        this((String) null);
    }

    @Override
    public boolean equals(Object obj) {
        // The class must match exactly, so a subclass instance is never equal; two null ids are
        // equal.
        if (obj == null || !obj.getClass().equals(VideoTrackChangedEvent.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return Intrinsics.areEqual(this.selectedTrackId, ((VideoTrackChangedEvent) obj).selectedTrackId);
    }

    @Override
    public int hashCode() {
        // Seeded with the class hash, so differing event types with the same id usually hash
        // apart.
        int result = VideoTrackChangedEvent.class.hashCode();
        return (31 * result) + Objects.hashCode(this.selectedTrackId);
    }

    @Override
    public String toString() {
        return "VideoTrackChangedEvent(selectedTrackId=" + this.selectedTrackId + ")";
    }
}
