// Stand-in for the record plugin's recorder as the plugin sees it: its state machine, the channel onConfigChanged goes out
// on, the capture events its engines report, and how a failed call is answered.
package audio;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodChannel;

public class AudioRecorder {
    public final List<Object[]> captureEvents = new ArrayList<>();
    public app.recording.RecordingController controller;
    public MethodChannel eventSink;

    /** An engine's event; a step (its stop finishing) runs on the recorder's thread. */
    public void onCaptureEvent(capture.CaptureEngine engine, Object event) {
        captureEvents.add(new Object[] {engine, event});
        if (event instanceof kotlin.jvm.functions.Function1) {
            controller.dispatcher.invoke((kotlin.jvm.functions.Function0) () -> ((kotlin.jvm.functions.Function1) event).invoke(null));
        }
    }

    public static void reportError(results.PendingResult pending, Exception e) {
        sendError(pending, e);
    }

    public static void sendError(MethodChannel.Result result, Exception e) {
        result.error("record", e.getMessage(), e.toString());
    }
}
