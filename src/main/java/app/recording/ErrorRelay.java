/*
 * One-argument callback that takes a throwable and dispatches a StopRecordingAction on the owning
 * controller. That action carries the recording state, the received throwable, the failure
 * callback and the error captured at construction. StopRecordingAction compares the two throwables
 * so that the same error is not reported twice.
 */
package app.recording;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorRelay implements Function1 {
    public final RecordingController owner;
    public final Wrapper state;
    public final Function0 onFailure;
    public final Throwable error;

    public ErrorRelay(RecordingController recordingController, Wrapper wrapper, Function0 onFailure, Throwable error) {
        this.owner = recordingController;
        this.state = wrapper;
        this.onFailure = onFailure;
        this.error = error;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable thrown = (Throwable) value;
        RecordingController recordingController = this.owner;
        recordingController.dispatcher.invoke(new StopRecordingAction(
            recordingController, this.state, thrown, this.onFailure, this.error));
        return Unit.INSTANCE;
    }
}
