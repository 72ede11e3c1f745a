// Stand-in for the record plugin's RecordConfig: whether the audio is streamed to Dart.
package recorder;

public class RecordingConfig {
    public boolean streaming;
}
