/*
 * Stops the controller's recorder, answers the Flutter call and shuts down the runner's thread.
 * Kind 1 hands stop a kind 0 task, wrapped in k_2 and a CallbackRouter. Kind 0 replies
 * success(null) when a result exists and quits the runner's thread. If stopping throws an
 * Exception, kind 1 sends the error instead and quits the thread itself.
 */
package app.audio;

import io.flutter.plugin.common.MethodChannel;

import app.recording.CallbackRouter;
import app.recording.Recorder;

import ba.k_2;

import kotlin.jvm.functions.Function0;
import m.h3_2;

import kotlin.Unit;

public final class StopRecordingTask implements Function0 {
    public final int kind;
    public final RecorderController recorder;
    public final MethodChannel.Result callback;

    /**
     * Argument order picks the kind: (result, controller) builds the kind 0 completion step, and
     * (controller, result) builds the kind 1 stop task.
     */
    public StopRecordingTask(MethodChannel.Result callback, RecorderController controller) {
        this.kind = 0;
        this.callback = callback;
        this.recorder = controller;
    }

    public StopRecordingTask(RecorderController controller, MethodChannel.Result callback) {
        this.kind = 1;
        this.recorder = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MethodChannel.Result result = this.callback;
                    if (result != null) {
                        result.success(null);
                    }
                    // quitSafely lets messages already due finish and then ends the looper, so
                    // later posts from runOnThread do not run.
                    this.recorder.runner.thread.quitSafely();
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecorderController controller = this.recorder;
                    MethodChannel.Result result = this.callback;
                    try {
                        Recorder active = controller.audioRecorder;
                        StopRecordingTask onStopped = new StopRecordingTask(result, controller);
                        active.getClass();
                        k_2 stopCallback = new k_2(onStopped, 1);
                        try {
                            active.stop(false, new CallbackRouter(0, active, stopCallback));
                        } catch (Throwable e) {
                            ((h3_2) active.stateHandler.listener).e0();
                            throw e;
                        }
                    } catch (Exception e) {
                        if (result != null) {
                            RecorderController.sendError(result, e);
                        }
                        controller.runner.thread.quitSafely();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
