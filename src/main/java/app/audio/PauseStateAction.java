/*
 * Stops the controller's recorder for a given callback, in one of two ways picked by kind. Kind 0
 * calls stop with false and the callback itself. Any other kind calls stop with true and the
 * callback routed through a CallbackRouter; if stop throws, it first calls e0 on the state
 * handler's listener and then rethrows.
 */
package app.audio;

import app.recording.CallbackRouter;
import app.recording.Recorder;

import kotlin.jvm.functions.Function1;

import m.h3_2;

import kotlin.Unit;

public final class PauseStateAction implements Function1 {
    public final int kind;
    public final RecorderController recorder;

    public PauseStateAction(RecorderController controller, int i) {
        this.kind = i;
        this.recorder = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 callback = (Function1) obj;
        switch (kind) {
            case 0:
                {
                    callback.getClass();
                    // Both the callback and the recorder are null-checked through getClass before
                    // stop is called.
                    Recorder active = this.recorder.audioRecorder;
                    active.getClass();
                    active.stop(false, callback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.getClass();
                    Recorder active = this.recorder.audioRecorder;
                    active.getClass();
                    try {
                        active.stop(true, new CallbackRouter(0, active, callback));
                    } catch (Throwable e) {
                        ((h3_2) active.stateHandler.listener).e0();
                        throw e;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
