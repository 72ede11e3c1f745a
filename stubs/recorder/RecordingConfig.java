// Stand-in for the record plugin's RecordConfig: where and how to record, and whether the audio is streamed to Dart.
package recorder;

import java.util.HashMap;
import java.util.Map;

public class RecordingConfig {
    public boolean streaming;
    public String path;
    public int sampleRate = 44100;
    public int numChannels = 2;
    public int bitRate = 128000;
    /** The other settings of the start call, sent back with onConfigChanged. */
    public Map<String, Object> extras = new HashMap<>();

    /** The same settings at the rate and channel count the device opened. */
    public RecordingConfig opened(int sampleRate, int numChannels) {
        RecordingConfig config = new RecordingConfig();
        config.streaming = streaming;
        config.path = path;
        config.sampleRate = sampleRate;
        config.numChannels = numChannels;
        config.bitRate = bitRate;
        config.extras = extras;
        return config;
    }
}
