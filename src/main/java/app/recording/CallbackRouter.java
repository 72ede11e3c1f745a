/*
 * Routes a single callback value to one of several handlers chosen by kind, with two generic
 * fields holding the objects each handler needs. Several handlers complete a request, pass on a
 * recorded path, prefer an earlier captured throwable, finish a stream pump or cancel a delayed
 * runnable. Others deliver a task result or a boolean only once, build a capture stream for a
 * config, disable blur on a throttled video track, or store a secure result. Every case returns
 * Unit except kind 5, which returns the stream object it creates.
 */
package app.recording;

import android.content.Context;

import audio.AudioRecorder;

import callbacks.ResultCallback;

import capture.ContextStream;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref;
import pump.PumpEvent;
import pump.StopEvent;
import pump.StreamPump;

import kotlin.collections.MapsKt;

import app.platform.ThrottleLevel;
import app.platform.VideoProcessorManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Pair;
import lang.Result;
import kotlin.Unit;

import secure.RequestCallback;

import recorder.RecordingConfig;

import reflect.BoundFunctionReference;

import requests.Request;

import runnables.CallbackRunnable;

import scheduling.DelayedRunner;

import secure.SecureKey;
import secure.SecureResult;
import storage.SecureStorage;

import tasks.OneShotCallback;
import tasks.ResultFunction;
import com.google.android.gms.tasks.Task;

import vn.brirobex.meet.MainActivity;

public final class CallbackRouter implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 1 constructor. It stores the function in second and the box in first, which is where
     * invoke reads them.
     */
    public CallbackRouter(Function1 function, ObjectRef capturedThrowable) {
        this.kind = 1;
        this.second = function;
        this.first = capturedThrowable;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each case casts these two fields to its own types.
        Object target = this.second;
        Object capturedThrowable = this.first;
        switch (kind) {
            case 0:
                Recorder controller = (Recorder) capturedThrowable;
                Function1 function = (Function1) target;
                String path = (String) value;
                ((Request) controller.engine.request).complete();
                function.invoke(path);
                return unit;
            case 1:
                Function1 errorCallback = (Function1) target;
                ObjectRef opaqueValueBox = (ObjectRef) capturedThrowable;
                Throwable exception = (Exception) value;
                // An earlier captured throwable wins. The incoming exception is used only when the
                // box is empty.
                Throwable captured = (Throwable) opaqueValueBox.element;
                if (captured == null) {
                    captured = exception;
                }
                errorCallback.invoke(captured);
                return unit;
            case 2:
                StreamPump pump = (StreamPump) capturedThrowable;
                PumpEvent streamEvent = (PumpEvent) target;
                Throwable error = (Throwable) value;
                StopEvent streamEnd = (StopEvent) streamEvent;
                pump.finish(streamEnd.callback, error, streamEnd.argument);
                return unit;
            case 3:
                OneShotCallback oneShotCallback = (OneShotCallback) capturedThrowable;
                ResultFunction resultFunction = (ResultFunction) target;
                Task task = (Task) value;
                task.getClass();
                // The compareAndSet from true to false lets only the first call that finds done
                // set deliver the result. Later calls see false and do nothing.
                if (oneShotCallback.done.compareAndSet(true, false)) {
                    resultFunction.invoke(new Result(task));
                }
                return unit;
            case 4:
                DelayedRunner runner = (DelayedRunner) capturedThrowable;
                CallbackRunnable cancel = (CallbackRunnable) target;
                Throwable cause = (Throwable) value;
                runner.handler.removeCallbacks(cancel);
                return unit;
            case 5:
                AudioRecorder recorder = (AudioRecorder) target;
                Context context = (Context) capturedThrowable;
                RecordingConfig config = (RecordingConfig) value;
                config.getClass();
                // Streaming configs get a ContextStream. Others get a StreamPump whose capture
                // events go to the recorder's onCaptureEvent through a bound reference.
                return config.streaming ? new ContextStream(context, config) : new StreamPump(config,
                        new BoundFunctionReference(2, recorder,
                                AudioRecorder.class, "onCaptureEvent",
                                "onCaptureEvent(Lcom/llfbandit/record/record/recorder/engine/CaptureEngine;Lcom/llfbandit/record/record/recorder/engine/CaptureEvent;)V",
                                0, 0, 1));
            case 6:
                VideoProcessorManager manager = (VideoProcessorManager) capturedThrowable;
                String trackId = (String) target;
                ThrottleLevel level = (ThrottleLevel) value;
                level.getClass();
                // Acts only while a processor is still registered for the track, so a repeated
                // throttle signal does nothing after the first removal. The Dart side hears
                // blurAutoDisabled with the track id and level label only when a channel exists.
                if (manager.processors.containsKey(trackId)) {
                    manager.removeProcessor(trackId);
                    MethodChannel eventSink = manager.channel;
                    if (eventSink != null) {
                        eventSink.invokeMethod("blurAutoDisabled", MapsKt.mapOf(new Pair("trackId", trackId),
                                new Pair("reason", level.label)), null);
                    }
                }
                return unit;
            case 7:
                Ref.BooleanRef handledRef = (Ref.BooleanRef) capturedThrowable;
                ResultCallback resultCallback = (ResultCallback) target;
                Boolean flag = (Boolean) value;
                flag.getClass();
                // The shared flag lets only the first value reach the callback. Later values are
                // dropped.
                if (!handledRef.element) {
                    handledRef.element = true;
                    resultCallback.invoke(flag);
                }
                return unit;
            case 8:
                Ref.BooleanRef handledRef2 = (Ref.BooleanRef) capturedThrowable;
                MethodChannel.Result methodResult = (MethodChannel.Result) target;
                Boolean flag2 = (Boolean) value;
                flag2.getClass();
                int mode = MainActivity.defaultMode;
                // A Flutter method result may be replied to only once, so the shared flag lets
                // just the first boolean through.
                if (!handledRef2.element) {
                    handledRef2.element = true;
                    methodResult.success(flag2);
                }
                return unit;
            default:
                RequestCallback requestCallback = (RequestCallback) capturedThrowable;
                SecureKey key = (SecureKey) target;
                SecureResult secureResult = (SecureResult) value;
                secureResult.getClass();
                ((SecureStorage) requestCallback.store).store(key, secureResult);
                return unit;
        }
    }

    public CallbackRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
