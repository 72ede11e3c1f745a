/*
 * Reports a failed AudioTrack write, putting the platform error code in the message and keeping
 * the code, the format being written and the recoverable flag as fields.
 */
package audio.playback;

/**
 * Thrown when a failure occurs writing to an {@link android.media.AudioTrack}.
 */
public final class AudioTrackWriteException extends Exception {

    public final boolean recoverable;
    public final int errorCode;
    public final mediaformat.Format format;

    public AudioTrackWriteException(int errorCode, mediaformat.Format format, boolean recoverable) {
        super("AudioTrack write failed: " + errorCode);
        this.recoverable = recoverable;
        this.errorCode = errorCode;
        this.format = format;
    }

}
