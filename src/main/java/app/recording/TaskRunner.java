/*
 * Wraps one of eleven deferred tasks, chosen by kind, as a no-argument Kotlin function that takes
 * its arguments from two generic fields. The tasks report recording errors, fail a result
 * callback, or push audio bytes, state values or errors to Flutter event sinks. Others build a
 * name-to-index map from serialized element annotations, answer or run work against a pending
 * method result, or emit onConfigChanged with a recorder's actual audio settings. Every kind
 * returns Unit except kind 6, which returns the built map.
 */
package app.recording;

import audio.AudioRecorder;

import callbacks.ResultCallback;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.EventChannel;

import collections.EmptyMap;
import kotlin.collections.MapsKt;

import descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import json.Json;
import json.JsonNames;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;

import recorder.RecordState;
import recorder.RecordingConfig;

import references.MethodReference;

import results.PendingResult;

import streams.BytesHolder;
import streams.DataHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskRunner implements 
    Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RecordingController) this.first).errors.report((Throwable) this.second);
                break;
            case 1:
                ((ResultCallback) this.first).invoke((Exception) this.second);
                break;
            case 2:
                BytesHolder holder = (BytesHolder) this.first;
                byte[] bytes = (byte[]) this.second;
                EventChannel.EventSink sink = holder.sink;
                // While no listener is attached (sink is null), the bytes are dropped.
                if (sink != null) {
                    sink.success(bytes);
                }
                return Unit.INSTANCE;
            case 3:
                BytesHolder holder10 = (BytesHolder) this.first;
                Exception ex = (Exception) this.second;
                EventChannel.EventSink sink10 = holder10.sink;
                if (sink10 != null) {
                    // The message falls back to the exception's toString when it has none. Details
                    // carry the cause's string or null, and the code is always "-1".
                    String msg = ex.getMessage();
                    if (msg == null) msg = ex.toString();
                    Throwable cause = ex.getCause();
                    sink10.error("-1", msg, cause == null ? null : cause.toString());
                }
                return Unit.INSTANCE;
            case 4:
                DataHolder holder2 = (DataHolder) this.first;
                RecordState state = (RecordState) this.second;
                EventChannel.EventSink sink3 = holder2.sink;
                if (sink3 != null) {
                    // Sends the state's value field over the channel, not the enum itself.
                    sink3.success(state.value);
                }
                return Unit.INSTANCE;
            case 5:
                DataHolder holder20 = (DataHolder) this.first;
                Exception ex2 = (Exception) this.second;
                EventChannel.EventSink sink20 = holder20.sink;
                if (sink20 != null) {
                    String msg2 = ex2.getMessage();
                    if (msg2 == null) msg2 = ex2.toString();
                    Throwable cause2 = ex2.getCause();
                    sink20.error("-1", msg2, cause2 == null ? null : cause2.toString());
                }
                return Unit.INSTANCE;
            case 6:
                // Maps every alternative element name to its element index, rejecting duplicates.
                SerialDescriptor enumName = (SerialDescriptor) this.first;
                Json context = (Json) this.second;
                LinkedHashMap acc = new LinkedHashMap();
                context.a.getClass();
                he.n_2.b(enumName, context);
                int count = enumName.getElementsCount();
                for (int i = 0; i < count; i++) {
                    ArrayList matches = new ArrayList();
                    for (Object ann : enumName.getElementAnnotations(i)) {
                        if (ann instanceof JsonNames) {
                            matches.add(ann);
                        }
                    }
                    // An element counts only when it carries exactly one JsonNames annotation.
                    // Zero or several are treated as none.
                    JsonNames named = (JsonNames) (matches.size() == 1 ? matches.get(0) : null);
                    if (named != null) {
                        String[] names = named.names();
                        if (names != null) {
                            for (String name : names) {
                                // The error text says "enum value" when the descriptor's kind
                                // equals de.f_2.p, and "property" otherwise.
                                String kind = Intrinsics.areEqual(enumName.getKind(), de.f_2.p) ? "enum value" : "property";
                                // A name already claimed throws. For example, if elements 0 and 2
                                // both list "id", element 0 stores id→0, and element 2 then finds
                                // it and throws naming both elements.
                                if (acc.containsKey(name)) {
                                    throw new be.d_2(
                                        "The suggested name '" + name + "' for " + kind + " " +
                                            enumName.getElementName(i) +
                                            " is already one of the names for " + kind + " " +
                                            enumName.getElementName(((Number) MapsKt.getValue(acc, name)).intValue()) +
                                            " in " + enumName
                                    );
                                }
                                acc.put(name, i);
                            }
                        }
                    }
                }
                // An empty result is returned as the shared EmptyMap rather than the new map.
                return acc.isEmpty() ? EmptyMap.INSTANCE : acc;
            case 7:
                ((MethodChannel.Result) ((PendingResult) this.first).result).success(this.second);
                break;
            case 8:
                Function1 method = (Function1) this.first;
                PendingResult result = (PendingResult) this.second;
                try {
                    // The function receives a reference to success on the pending result, so it
                    // can reply later. An exception thrown synchronously is reported through the
                    // pending result instead.
                    method.invoke(new MethodReference(
                        1, result, MethodChannel.Result.class, "success", "success(Ljava/lang/Object;)V", 0, 0, 7));
                } catch (Exception ex5) {
                    AudioRecorder.reportError(result, ex5);
                }
                return Unit.INSTANCE;
            case 9:
                Function0 op5 = (Function0) this.first;
                PendingResult result5 = (PendingResult) this.second;
                Unit unit5 = Unit.INSTANCE;
                try {
                    Object produced = op5.invoke();
                    // A Unit return becomes null, so Flutter gets no value. Any other value is
                    // sent as is.
                    result5.success(Intrinsics.areEqual(produced, unit5) ? null : produced);
                } catch (Exception ex6) {
                    AudioRecorder.reportError(result5, ex6);
                }
                return unit5;
            default:
                AudioRecorder recorder = (AudioRecorder) this.first;
                RecordingConfig rec6 = (RecordingConfig) this.second;
                MethodChannel sink5 = recorder.eventSink;
                Map<String, Object> extrasMap = rec6.extras;
                Integer sr = rec6.sampleRate;
                Integer ch = rec6.numChannels;
                Integer br = rec6.bitRate;
                Map<String, Object> constMap = MapsKt.mapOf(
                    new Pair("sampleRate", sr),
                    new Pair("numChannels", ch),
                    new Pair("bitRate", br)
                );
                // Extras are copied first and the three audio fields are written over them. So an
                // extra named sampleRate, for example, is replaced by the actual rate.
                Map<String, Object> merged = new LinkedHashMap<>(extrasMap);
                merged.putAll(constMap);
                sink5.invokeMethod("onConfigChanged", merged, null);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the function as first and the pending result as second, where kinds 8 and 9 read
     * them.
     */
    public TaskRunner(Function function, PendingResult pendingResult, AudioRecorder audioRecorder, int kind) {
        this.kind = kind;
        this.second = pendingResult;
        this.first = function;
    }
}
