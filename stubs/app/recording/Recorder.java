// Stand-in for the record plugin's recorder: the capture engine of the recording under way.
package app.recording;

public class Recorder {
    public capture.CaptureEngine engine;
}
