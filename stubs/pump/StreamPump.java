// Stand-in for the record plugin's PCM stream pump: its source and sink, its control events, the recorder it posts to, and its end.
package pump;

import java.util.concurrent.LinkedBlockingQueue;

public class StreamPump extends capture.CaptureEngine {
    public interface Listener {
        void onError(StreamPump pump, PumpFailure failure);
    }

    public final recorder.RecordingConfig config;
    /** The recorder's capture-event callback: (engine, event). */
    public final kotlin.jvm.functions.Function2<Object, Object, Object> onEvent;
    public final LinkedBlockingQueue<PumpEvent> events = new LinkedBlockingQueue<>();
    public app.recording.ByteSource source;
    public sinks.ByteSink sink;
    public Listener listener;

    public StreamPump(recorder.RecordingConfig config, kotlin.jvm.functions.Function2<Object, Object, Object> onEvent) {
        this.config = config;
        this.onEvent = onEvent;
    }

    /** Hands an event to the recorder. */
    public void post(Object event) {
        onEvent.invoke(this, event);
    }

    /** The pump is done: the stop request's callback gets the argument, or the error that ended the stream. */
    public void finish(Object callback, Throwable error, Object argument) {
        source = null;
        sink = null;
        ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(error != null ? error : argument);
    }
}
