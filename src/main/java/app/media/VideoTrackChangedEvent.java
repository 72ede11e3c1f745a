package app.media;

import android.support.v4.media.session.b_2;

/**
 * Carries the id of the selected track as "group_track", or null when no track is selected.
 */
public final class VideoTrackChangedEvent extends VideoTrackEvent {
    public final String selectedTrackId;

    public VideoTrackChangedEvent(String selectedTrackId) {
        this.selectedTrackId = selectedTrackId;
    }

    /**
     * Builds an event with a null id.
     */
    public VideoTrackChangedEvent() {
        this((String) null);
    }

    @Override
    public boolean equals(Object obj) {
        // Only an exact VideoTrackChangedEvent class matches, so subclasses are never equal.
        if (obj == null || !obj.getClass().equals(VideoTrackChangedEvent.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return b_2.k(this.selectedTrackId, ((VideoTrackChangedEvent) obj).selectedTrackId);
    }

    @Override
    public int hashCode() {
        int result = VideoTrackChangedEvent.class.hashCode();
        return (31 * result) + b_2.o(this.selectedTrackId);
    }

    @Override
    public String toString() {
        return "VideoTrackChangedEvent(selectedTrackId=" + this.selectedTrackId + ")";
    }
}
