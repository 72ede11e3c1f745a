/*
 * Exercises CallbackRouter, whose behaviour is chosen by the route number passed to its
 * constructor; each section is labelled with the route it covers. A router wraps a target and a
 * callback, and invoke runs it with the incoming value. The record function appends to got, so the
 * tests check both which values arrived and in what order.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.internal.Ref;
import vn.brirobex.meet.Dart;

@RunWith(RobolectricTestRunner.class)
public class CallbackRouterTest {
    private final List<Object> got = new ArrayList<>();
    private final Function1 record = value -> got.add(value);

    @Test
    public void recorderRoutesFinishTheStopAndBuildTheEngine() {
        // 0: the engine's stop request completes before the path is handed on.
        Recorder recorder = new Recorder();
        recorder.engine = new capture.ContextStream(null, null);
        requests.Request stop = new requests.Request();
        recorder.engine.request = stop;
        new CallbackRouter(0, recorder, record).invoke("/rec/a.m4a");
        // stop.done is a latch; a count of 0 right after invoke shows the stop was completed
        // within that call.
        assertEquals(0, stop.done.getCount());
        assertEquals(List.of("/rec/a.m4a"), got);

        // 5: a streamed config records through the platform, any other through the pump that reports to the recorder.
        Context context = RuntimeEnvironment.getApplication();
        audio.AudioRecorder plugin = new audio.AudioRecorder();
        recorder.RecordingConfig streamed = new recorder.RecordingConfig();
        streamed.streaming = true;
        assertSame(context, ((capture.ContextStream) new CallbackRouter(5, context, plugin).invoke(streamed)).context);
        pump.StreamPump pump = (pump.StreamPump) new CallbackRouter(5, context, plugin).invoke(new recorder.RecordingConfig());
        // Posting a chunk makes the pump report to the plugin, and the first capture event carries
        // the pump itself.
        pump.post("chunk");
        assertSame(pump, plugin.captureEvents.get(0)[0]);

        // 2: the pump's stop event ends it: its callback gets the argument, or the error.
        new CallbackRouter(2, pump, new pump.StopEvent(record, "done")).invoke(null);
        IllegalStateException failure = new IllegalStateException("mic");
        new CallbackRouter(2, pump, new pump.StopEvent(record, "done")).invoke(failure);
        // A null input reaches record as the stop event's argument, "done", while a throwable
        // reaches it as it is.
        assertEquals(List.of("/rec/a.m4a", "done", failure), got);
    }

    @Test
    public void errorTaskAndCancelRoutes() {
        // 1: an earlier captured throwable wins over the incoming one.
        Ref.ObjectRef<Throwable> captured = new Ref.ObjectRef<>();
        Exception late = new Exception("late");
        // With nothing captured yet, the incoming exception is passed on.
        new CallbackRouter(record, captured).invoke(late);
        captured.element = new Error("first");
        new CallbackRouter(record, captured).invoke(late);
        // The second call passes on the captured Error instead of late.
        assertEquals(List.of(late, captured.element), got);

        // 3: a completed task resumes its waiter once.
        tasks.OneShotCallback once = new tasks.OneShotCallback();
        List<lang.Result> resumed = new ArrayList<>();
        com.google.android.gms.tasks.Task task = new com.google.android.gms.tasks.TaskCompletionSource().getTask();
        CallbackRouter completion = new CallbackRouter(3, once, (tasks.ResultFunction) resumed::add);
        // The second invoke with the same task resumes nothing, so resumed holds one result that
        // wraps the task.
        completion.invoke(task);
        completion.invoke(task);
        assertEquals(1, resumed.size());
        assertSame(task, resumed.get(0).value);

        // 4: cancelling removes the delayed block before it runs.
        Handler handler = new Handler(Looper.getMainLooper());
        runnables.CallbackRunnable block = new runnables.CallbackRunnable(() -> got.add("ran"));
        handler.postDelayed(block, 1000);
        // The CancellationException makes the router remove block from the handler; idling 2 s,
        // past its 1 s delay, shows that it never ran.
        new CallbackRouter(4, new scheduling.DelayedRunner(handler), block).invoke(new java.util.concurrent.CancellationException());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(got.contains("ran"));
    }

    @Test
    public void repliesAreSentAtMostOnce() {
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = Dart.result(replies);
        Ref.BooleanRef handled = new Ref.BooleanRef();
        // Route 7 sends the first value, true, and sets handled; the later false is dropped.
        CallbackRouter capability = new CallbackRouter(7, handled, new callbacks.ResultCallback(result, 9));
        capability.invoke(true);
        capability.invoke(false);
        // Route 8, with its own flag, sends false first and drops the later true.
        CallbackRouter reply = new CallbackRouter(8, new Ref.BooleanRef(), result);
        reply.invoke(false);
        reply.invoke(true);
        assertEquals(List.of(true, false), replies);
        assertTrue(handled.element);
    }

    @Test
    public void aFetchedSecureValueIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        secure.RequestCallback storage = new secure.RequestCallback(context);
        // Route 9 stores the fetched value under the key's name, and the same storage reads it
        // back.
        new CallbackRouter(9, storage, new secure.SecureKey("auth.access_token")).invoke(new secure.SecureResult("t-1"));
        assertEquals("t-1", storage.read("auth.access_token"));
    }
}
