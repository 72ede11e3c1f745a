// Stand-in for media3's AudioProcessor.UnhandledAudioFormatException.
package audiocore;

public final class UnhandledAudioFormatException extends Exception {
    /**
     * Keeps no format field, unlike media3.
     */
    public UnhandledAudioFormatException(AudioFormat format) {
        super("Unhandled input format: " + format);
    }
}
