/*
 * Wraps a failed AudioTrack setup in an exception whose message lists the sample rate, channel
 * config, buffer size, flags and format. For example, values 44100, 12, 4096 and 0 give
 * "Config(44100, 12, 4096, 0) " followed by the format. The AudioTrackError becomes the
 * exception's cause.
 */
package audio.playback;

/**
 * Thrown when a failure occurs when initializing an {@link android.media.AudioTrack}.
 */
public final class AudioTrackInitException extends Exception {

    public final boolean recoverable;

    public AudioTrackInitException(
            int sampleRate,
            int channelConfig, int bufferSize,
            int flags,
            mediaformat.Format format,
            boolean recoverable, AudioTrackError error) {
        super(
                "AudioTrack init failed 0 " + "Config("
                        + sampleRate + ", "
                        + channelConfig + ", "
                        + bufferSize + ", "
                        + flags + ") " + format
                        + (recoverable ? " (recoverable)" : ""), error);
        // The flag is also echoed at the end of the message as " (recoverable)", so the text and
        // the field always agree.
        this.recoverable = recoverable;
    }

}
