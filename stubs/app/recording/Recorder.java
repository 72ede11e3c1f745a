// Stand-in for the record plugin's recorder and its state machine (RecordingController is the same class under the name
// the start and stop steps use): the recording under way, its engine, its event streams and the thread its steps run on.
package app.recording;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import recorder.Microphone;
import recorder.RecordState;
import recorder.RecordingConfig;

public class Recorder {
    /** The engine of the recording under way, or of the last one. */
    public pump.StreamPump engine;
    public Wrapper current;
    /** The state stream: it also takes the errors, and pauses reach the device through it. */
    public streams.DataHolder stateHandler;
    public streams.DataHolder errors;
    public streams.BytesHolder recordStream;
    /** Runs a step (a Function0) on the recorder's thread. */
    public Function1 dispatcher;
    /** Makes the engine for a config (CallbackRouter kind 5). */
    public Function1 engineFactory;

    /** Starts a recording: its engine is made here, and the device opens on the recorder's thread (ActionRunner kind 0). */
    public void start(RecordingConfig config, callbacks.ResultCallback callback) {
        pump.StreamPump made = (pump.StreamPump) engineFactory.invoke(config);
        Microphone microphone = new Microphone(config);
        Wrapper wrapper = new Wrapper(microphone, config, made);
        made.source = microphone;
        if (config.streaming) made.sink = bytes -> dispatch.Dispatcher.post(new TaskRunner(2, recordStream, bytes));
        // A failed pump ends its recording and reports the failure once.
        made.listener = (pump, failure) -> dispatcher.invoke((Function0) () -> {
            if (current == wrapper) {
                current = null;
                finish((RecordingController) this, wrapper, false, failure, new TaskRunner(0, this, failure), 2);
            }
            return Unit.INSTANCE;
        });
        engine = made;
        current = wrapper;
        dispatcher.invoke(new ActionRunner(this, wrapper, callback, 0));
    }

    /** Stops the recording under way, then runs the queued step. */
    public void runQueued(boolean cancel, Function0 next) {
        finish((RecordingController) this, current, cancel, null, next, 0);
    }

    /** Stops (cancel: drops) the recording under way; the callback gets its path, or null. */
    public void stop(boolean cancel, Function1 callback) {
        Wrapper wrapper = current;
        engine.request = new requests.Request();
        if (wrapper == null) {
            callback.invoke(null);
            return;
        }
        finish((RecordingController) this, wrapper, cancel, null, new OptionalValueCallback(callback, !cancel, wrapper), 0);
    }

    public void resume() {
        Wrapper wrapper = current;
        if (wrapper == null || wrapper.state != RecordState.PAUSE) return;
        wrapper.recorder.active = true;
        wrapper.engine.resume();
        transition(wrapper, RecordState.RECORD);
    }

    /** Dart's state stream hears each change; a stopped recording is no longer the current one. */
    public void transition(Wrapper wrapper, RecordState state) {
        wrapper.state = state;
        if (state == RecordState.STOP && current == wrapper) current = null;
        dispatch.Dispatcher.post(new TaskRunner(4, stateHandler, state));
    }

    /**
     * Ends a recording: its engine stops, then on the recorder's thread it is released, set to STOP and any other error
     * reported, and then runs. A cancelled recording's file is deleted. mask: Kotlin's defaults (2 cancel, 4 error).
     */
    public static void finish(RecordingController controller, Wrapper wrapper, boolean cancel, Throwable error, Function0 then,
            int mask) {
        if ((mask & 2) != 0) cancel = false;
        if ((mask & 4) != 0) error = null;
        Function0 done = then;
        if (cancel && wrapper.config.path != null) {
            done = () -> {
                new File(wrapper.config.path).delete();
                return then.invoke();
            };
        }
        Ref.ObjectRef<Throwable> captured = new Ref.ObjectRef<>();
        captured.element = error;
        Function1 stopped = new CallbackRouter(new ErrorRelay(controller, wrapper, done, error), captured);
        if (wrapper.engine.running) wrapper.engine.events.add(new pump.StopEvent(stopped, null));
        else stopped.invoke(null);
    }
}
