/*
 * Holds the playback-head and timing fields for one AudioTrack, reading its sample rate once at
 * construction and starting in state 0. setState records the new state and picks sleepIntervalUs
 * for it: 10 ms in states 0 and 1, 10 s in states 2 and 3, and 500 ms in state 4. Only state 0
 * resets the position fields. Every field is public, so callers read and write them directly.
 */
package audio.playback;

import android.media.AudioTrack;

/**
 * Keeps the timestamp state of an {@link AudioTrack} and the interval matching that state.
 */
public final class AudioTrackPositionTracker {

    public final AudioTimestampHelper timestampHelper;
    public final int sampleRate;
    public final DelegatingAdapter listener;

    public long lastPlaybackHeadPosition;
    public long lastPositionTimeUs;
    public long lastSystemTimeUs;
    public long sleepIntervalUs;
    public long positionOffset;
    public int state;

    /**
     * Creates a new audio track position tracker.
     */
    public AudioTrackPositionTracker(AudioTrack audioTrack, DelegatingAdapter listener) {
        this.listener = listener;
        timestampHelper = new AudioTimestampHelper(audioTrack);
        sampleRate = audioTrack.getSampleRate();
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            // State 0 resets the offset to 0 and the head to -1, sets the position time to
            // Long.MIN_VALUE + 1, and stamps the system time with the current nanoTime in
            // microseconds.
            case 0:
                positionOffset = 0;
                lastPlaybackHeadPosition = -1;
                lastPositionTimeUs = -9223372036854775807L;
                lastSystemTimeUs = System.nanoTime() / 1000;
                sleepIntervalUs = 10_000;
                break;
            case 1:
                sleepIntervalUs = 10_000;
                break;
            case 2:
            case 3:
                sleepIntervalUs = 10_000_000;
                break;
            case 4:
                sleepIntervalUs = 500_000;
                break;
            default:
                // Any state outside 0 to 4 fails the state check, but the bad value has already
                // been stored by the first line.
                validation.Validate.checkState(false);
                break;
        }
    }

}
