/*
 * Immutable value describing one track by group and track position, label, selection and optional
 * format details, with field-by-field equality and a readable string form. Boxed fields may be
 * null when a detail is unknown.
 */
package app.media;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTrackData {
    /**
     * Position of the group and then of the track within it, the same pair used to build the
     * "group_track" ids.
     */
    public final long groupIndex;

    public final long trackIndex;

    public final String label;

    public final boolean selected;

    /**
     * Bitrate, width, height, frame rate and codec are boxed or references, so each may be null.
     */
    public final Long bitrate;

    public final Long width;

    public final Long height;

    public final Double frameRate;

    public final String codec;

    public VideoTrackData(long groupIndex, long trackIndex, String label, boolean selected, Long bitrate, Long width, Long height, Double frameRate, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.selected = selected;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.codec = codec;
    }

    @Override
    public boolean equals(Object obj) {
        // The class must match exactly, so a subclass instance is never equal to this one.
        if (obj == null || !obj.getClass().equals(VideoTrackData.class)) {
            return false;
        }
        if (this != obj) {
            VideoTrackData videoTrackData = (VideoTrackData) obj;
            // All nine fields take part; the primitive longs and boolean are boxed for areEqual,
            // and null boxed fields are equal to each other.
            if (!Intrinsics.areEqual(this.groupIndex, videoTrackData.groupIndex) || !Intrinsics.areEqual(this.trackIndex, videoTrackData.trackIndex) || !Intrinsics.areEqual(this.label, videoTrackData.label) || !Intrinsics.areEqual(this.selected, videoTrackData.selected) || !Intrinsics.areEqual(this.bitrate, videoTrackData.bitrate) || !Intrinsics.areEqual(this.width, videoTrackData.width) || !Intrinsics.areEqual(this.height, videoTrackData.height) || !Intrinsics.areEqual(this.frameRate, videoTrackData.frameRate) || !Intrinsics.areEqual(this.codec, videoTrackData.codec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, seeded with the class hash, so equal values always
        // hash alike.
        int result = VideoTrackData.class.hashCode();
        result = 31 * result + Objects.hashCode(this.groupIndex);
        result = 31 * result + Objects.hashCode(this.trackIndex);
        result = 31 * result + Objects.hashCode(this.label);
        result = 31 * result + Objects.hashCode(this.selected);
        result = 31 * result + Objects.hashCode(this.bitrate);
        result = 31 * result + Objects.hashCode(this.width);
        result = 31 * result + Objects.hashCode(this.height);
        result = 31 * result + Objects.hashCode(this.frameRate);
        result = 31 * result + Objects.hashCode(this.codec);
        return result;
    }

    @Override
    public String toString() {
        // The text says "ExoPlayerVideoTrackData" and "isSelected" rather than the class and field
        // names, so logs show those spellings.
        return new StringBuilder("ExoPlayerVideoTrackData(groupIndex=").append(this.groupIndex).append(", trackIndex=").append(this.trackIndex).append(", label=").append(this.label).append(", isSelected=").append(this.selected).append(", bitrate=").append(this.bitrate).append(", width=").append(this.width).append(", height=").append(this.height).append(", frameRate=").append(this.frameRate).append(", codec=").append(this.codec).append(')').toString();
    }
}
