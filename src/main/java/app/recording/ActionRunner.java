/*
 * Packages one of three deferred actions as a no-argument Kotlin function, chosen by kind. The
 * three generic fields hold each action's arguments in order, and invoke casts them back. Kind 0
 * finishes starting a recording only if it is still the controller's current one. Kind 1 asks an
 * audio recorder's controller to start with a config, or queues that start. Kind 2 marks a chat
 * conversation read and tags its notification.
 */
package app.recording;

import android.content.Context;

import app.core.AppServices;

import audio.AudioRecorder;

import callbacks.DeferredStart;
import callbacks.ResultCallback;

import dispatch.Dispatcher;

import app.platform.ChatNotifications;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import recorder.RecordState;
import recorder.RecordingConfig;

import results.PendingResult;

import vn.brirobex.meet.ChatReplyReceiver;

public final class ActionRunner implements 
    Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 2 and keeps the context, chat id and message id in that order.
     */
    public ActionRunner(ChatReplyReceiver receiver, Context context, String chatId, String messageId) {
        this.kind = 2;
        this.first = context;
        this.second = chatId;
        this.third = messageId;
    }

    public ActionRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invokePrimary();
            case 1:
                AudioRecorder recorder = (AudioRecorder) this.first;
                RecordingConfig config = (RecordingConfig) this.second;
                PendingResult pending = (PendingResult) this.third;
                try {
                    RecordingController controller = recorder.controller;
                    ResultCallback completion = new ResultCallback(6, pending, recorder);
                    controller.getClass();
                    // If a recording is already current, the start is queued through runQueued
                    // with a DeferredStart. Otherwise it starts at once. Both paths report
                    // completion through a kind 6 ResultCallback that wraps the pending result.
                    if (controller.current != null) {
                        controller.runQueued(false, new DeferredStart(controller, config, completion));
                    } else {
                        controller.start(config, completion);
                    }
                } catch (Exception ex) {
                    // Failures while setting up the start reach the pending result instead of
                    // propagating.
                    AudioRecorder.reportError(pending, ex);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.first;
                String chatId = (String) this.second;
                String messageId = (String) this.third;
                // The conversation is marked read first, and only then is its notification tagged
                // as changed.
                ChatReplyReceiver.markConversationRead(context, new AppServices(context, 8), chatId, messageId);
                ChatNotifications.addChangedTag(context, chatId);
                return Unit.INSTANCE;
        }
    }

    private Object invokePrimary() {
        RecordingController controller = (RecordingController) this.first;
        Wrapper current = (Wrapper) this.second;
        ResultCallback callback = (ResultCallback) this.third;
        // If another recording replaced this one before the start ran, the callback gets null and
        // nothing is started.
        if (controller.current != current) {
            callback.invoke(null);
            return Unit.INSTANCE;
        }
        try {
            RecordingConfig actual = current.recorder.start();
            RecordingConfig expected = current.config;
            actual.getClass();
            // The recorder may start with other settings than were requested. For example, a 44100
            // Hz request that starts at 48000 Hz posts a TaskRunner of kind 10, which lands in its
            // default branch and emits onConfigChanged with the actual values.
            if (!(actual.sampleRate == expected.sampleRate
                && actual.numChannels == expected.numChannels
                && actual.bitRate == expected.bitRate)) {
                AudioRecorder recorder = (AudioRecorder) controller.errors.recorder;
                Dispatcher.post(new TaskRunner(10, recorder, actual));
            }
            // The actual config replaces the requested one before the engine and state transition
            // see it.
            current.config = actual;
            controller.engine.apply(actual);
            controller.transition(current, RecordState.RECORD);
        } catch (Exception error) {
            // Current is cleared before finishing, so no recording stays active. The failure
            // reaches the callback through a TaskRunner of kind 1, which passes it the exception.
            controller.current = null;
            RecordingController.finish(
                controller, current, false, null, new TaskRunner(1, callback, error), 6);
            return Unit.INSTANCE;
        }
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
