/*
 * Tears down a recording in a fixed order. It releases the engine for the state's config, moves
 * the state to STOP, reports any error, and then runs the completion callback.
 */
package app.recording;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import recorder.RecordState;

public final class StopRecordingAction implements Function0 {
    public final RecordingController owner;
    public final Wrapper state;
    public final Throwable error;
    public final Function0 onDone;
    public final Throwable finishError;

    public StopRecordingAction(RecordingController recordingController, Wrapper wrapper,
            Throwable error, Function0 onDone, Throwable finishError) {
        this.owner = recordingController;
        this.state = wrapper;
        this.error = error;
        this.onDone = onDone;
        this.finishError = finishError;
    }

    @Override
    public final Object invoke() {
        RecordingController ctrl = this.owner;
        Wrapper wrapper = this.state;
        try {
            ctrl.engine.release(wrapper.config);
        } catch (Throwable caught) {
            // A release failure is reported, but it does not skip the transition or the callback.
            ctrl.errors.report(caught);
        }
        ctrl.transition(wrapper, RecordState.STOP);
        Throwable reported = this.error;
        if (reported != null) {
            // An error that is the same object as finishError is skipped so it is not reported
            // twice. For example, a null error or one equal to finishError reports nothing.
            if (reported == this.finishError) {
                reported = null;
            }
            if (reported != null) {
                ctrl.errors.report(reported);
            }
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
