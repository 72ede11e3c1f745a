package app.media;

import android.support.v4.media.session.b_2;

public final class VideoTrackData {
    public final long groupIndex;

    public final long trackIndex;

    public final String label;

    public final boolean selected;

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
        // Only an exact VideoTrackData class matches, so subclasses are never equal.
        if (obj == null || !obj.getClass().equals(VideoTrackData.class)) {
            return false;
        }
        // The same instance skips the field comparisons.
        if (this != obj) {
            VideoTrackData videoTrackData = (VideoTrackData) obj;
            if (!b_2.k(this.groupIndex, videoTrackData.groupIndex) || !b_2.k(this.trackIndex, videoTrackData.trackIndex) || !b_2.k(this.label, videoTrackData.label) || !b_2.k(this.selected, videoTrackData.selected) || !b_2.k(this.bitrate, videoTrackData.bitrate) || !b_2.k(this.width, videoTrackData.width) || !b_2.k(this.height, videoTrackData.height) || !b_2.k(this.frameRate, videoTrackData.frameRate) || !b_2.k(this.codec, videoTrackData.codec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with the class hash and folds every field that equals compares, in
        // the same order, times 31, so equal objects hash alike.
        int result = VideoTrackData.class.hashCode();
        result = 31 * result + b_2.o(this.groupIndex);
        result = 31 * result + b_2.o(this.trackIndex);
        result = 31 * result + b_2.o(this.label);
        result = 31 * result + b_2.o(this.selected);
        result = 31 * result + b_2.o(this.bitrate);
        result = 31 * result + b_2.o(this.width);
        result = 31 * result + b_2.o(this.height);
        result = 31 * result + b_2.o(this.frameRate);
        result = 31 * result + b_2.o(this.codec);
        return result;
    }

    @Override
    public String toString() {
        // The text labels the type ExoPlayerVideoTrackData and the selected field isSelected.
        return new StringBuilder("ExoPlayerVideoTrackData(groupIndex=").append(this.groupIndex).append(", trackIndex=").append(this.trackIndex).append(", label=").append(this.label).append(", isSelected=").append(this.selected).append(", bitrate=").append(this.bitrate).append(", width=").append(this.width).append(", height=").append(this.height).append(", frameRate=").append(this.frameRate).append(", codec=").append(this.codec).append(')').toString();
    }
}
