// Stand-in for the record plugin's recorder: the capture events its engines report, in order.
package audio;

import java.util.ArrayList;
import java.util.List;

public class AudioRecorder {
    public final List<Object[]> captureEvents = new ArrayList<>();

    public void onCaptureEvent(capture.CaptureEngine engine, Object event) {
        captureEvents.add(new Object[] {engine, event});
    }
}
