package app.audio;

import app.recording.CallbackRouter;
import app.recording.Recorder;

import fd.l_2;

import m.h3_2;

import tc.a0_2;

/**
 * kind 0 passes false and the raw callback to stop; any other kind passes true and wraps the
 * callback in a CallbackRouter.
 */
public final class PauseStateAction implements l_2 {
    public final int kind;
    public final RecorderController recorder;

    public PauseStateAction(RecorderController controller, int i) {
        this.kind = i;
        this.recorder = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        l_2 callback = (l_2) obj;
        switch (kind) {
            case 0:
                {
                    callback.getClass();
                    Recorder active = this.recorder.audioRecorder;
                    active.getClass();
                    active.stop(false, callback);
                    return a0_2.a;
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
                    return a0_2.a;
                }
        }
    }
}
