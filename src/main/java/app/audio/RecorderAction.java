/*
 * Answers queries and runs commands on the controller's audioRecorder, picked by kind, each
 * reading the recorder's current Wrapper session. Kind 0 resumes. Kinds 1 and 2 report whether a
 * session is active or paused. Kind 3 returns the current and peak amplitude as a map, and any
 * other kind pauses. Apart from resume, a missing session does not throw: the queries report
 * inactive or silent values and pause does nothing.
 */
package app.audio;

import app.recording.DoublePoint;
import app.recording.Recorder;
import app.recording.Wrapper;

import kotlin.jvm.functions.Function0;
import recorder.RecordState;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class RecorderAction implements Function0 {
    public final int kind;
    public final RecorderController recorder;

    public RecorderAction(RecorderController controller, int i) {
        this.kind = i;
        this.recorder = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.recorder.audioRecorder.resume();
                return Unit.INSTANCE;
            case 1:
                {
                    Wrapper session = this.recorder.audioRecorder.current;
                    boolean active = false;
                    if (session != null) {
                        RecordState state = session.state;
                        // A session whose state is null counts as inactive, just like one in STOP.
                        if (state != null && state != RecordState.STOP) {
                            active = true;
                        }
                    }
                    return active;
                }
            case 2:
                {
                    Wrapper session = this.recorder.audioRecorder.current;
                    // No session gives null, which never equals PAUSE, so the answer is false.
                    return (session != null ? session.state : null) == RecordState.PAUSE;
                }
            case 3:
                {
                    Wrapper session = this.recorder.audioRecorder.current;
                    DoublePoint point;
                    compute: {
                        if (session != null) {
                            // A stopped session is treated as absent and falls through to the -160
                            // defaults.
                            if (session.state == RecordState.STOP) {
                                session = null;
                            }
                            if (session != null) {
                                double amplitude = session.engine.getAmplitude();
                                // The peak is stored back on the session, so it only rises across
                                // polls. With a stored peak of -30 and a reading of -42, the map
                                // gives current -42 and max -30.
                                double peak = session.maxAmplitude = Math.max(session.maxAmplitude, amplitude);
                                point = new DoublePoint(amplitude, peak);
                                break compute;
                            }
                        }
                        // Values reported when nothing is being recorded
                        point = new DoublePoint(-160.0, -160.0);
                    }
                    Pair[] entries = new Pair[2];
                    // horizontal carries the current reading and vertical the peak.
                    Double current = point.horizontal;
                    entries[0] = new Pair("current", current);
                    Double max = point.vertical;
                    entries[1] = new Pair("max", max);
                    return MapsKt.hashMapOf(entries);
                }
            default:
                {
                    Recorder active = this.recorder.audioRecorder;
                    Wrapper session = active.current;
                    if (session != null) {
                        // Ordinal 0 pauses unconditionally, ordinal 1 pauses only when the
                        // engine's pause returns true, ordinal 2 is left as is, and any further
                        // ordinal throws NoWhenBranchMatchedException.
                        int ordinal = session.state.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                            } else if (session.engine.pause()) {
                                active.stateHandler.notifyPause(session.handle);
                                active.transition(session, RecordState.PAUSE);
                            }
                        } else {
                            // The listener is notified before the state moves to PAUSE.
                            active.stateHandler.notifyPause(session.handle);
                            active.transition(session, RecordState.PAUSE);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
