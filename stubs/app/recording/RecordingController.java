// Stand-in for the record plugin's recording state machine: the Recorder, under the name the start and stop steps use.
package app.recording;

public class RecordingController extends Recorder {
}
