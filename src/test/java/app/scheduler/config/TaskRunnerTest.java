/*
 * Runs TaskRunner with an operand and an opcode, or with a player and a message, and checks what
 * each case does to the objects it was handed. Most cases run synchronously on the test thread.
 * The stream-pump case instead runs the runner on its own thread and steers it through the pump's
 * events queue, and the audio-session case needs the main looper idled. The got list is shared by
 * the helpers and callbacks within a test, so its order records the sequence of calls.
 */
package app.scheduler.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.recording.CallbackRouter;
import pump.StreamPump;
import vn.brirobex.meet.Dart;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void connectivityCheckAnswersTheActiveTransports() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        // Opcode 29 answers through Dart.result with the list of transport names of the active
        // network, here only wifi.
        new TaskRunner(new connectivity.ConnectivityRequest(manager, Dart.result(got)), 29).run();
        assertEquals(List.of(List.of("wifi")), got);
    }

    /** A pump over a PCM source that gives the queued chunks (or fails), into a sink; its recorder finishes what it is posted. */
    private StreamPump pump(BlockingQueue<Object> source, List<byte[]> sink) {
        StreamPump stream = new StreamPump(new recorder.RecordingConfig(), (engine, event) -> {
            got.add(event);
            if (event instanceof CallbackRouter) ((CallbackRouter) event).invoke(null);
            return null;
        });
        // Each read parks for about a millisecond so the loop does not spin. It gives an empty
        // chunk when nothing is queued and throws a queued IOException as a failed read.
        stream.source = () -> {
            java.util.concurrent.locks.LockSupport.parkNanos(1_000_000);
            Object next = source.poll();
            if (next instanceof IOException) throw (IOException) next;
            return next == null ? new byte[0] : (byte[]) next;
        };
        stream.sink = sink::add;
        // Failures are recorded by their cause, which the failing case below compares with the
        // IOException it queued.
        stream.listener = (p, failure) -> got.add(failure.getCause());
        return stream;
    }

    @Test
    public void streamPumpCopiesUntilStoppedAndHoldsWhilePaused() throws Exception {
        BlockingQueue<Object> source = new ArrayBlockingQueue<>(8);
        List<byte[]> sink = new java.util.concurrent.CopyOnWriteArrayList<>();
        StreamPump stream = pump(source, sink);
        // Opcode 9 runs the pump loop, which blocks until a stop event arrives, so it gets its own
        // thread.
        Thread thread = new Thread(new TaskRunner(stream, 9));
        thread.start();
        source.put(new byte[] {1, 2});
        while (sink.isEmpty()) Thread.sleep(5);
        stream.events.put(pump.PauseEvent.INSTANCE);
        while (!stream.events.isEmpty()) Thread.sleep(5);
        Thread.sleep(50);
        source.put(new byte[] {3});
        Thread.sleep(50);
        // The chunk queued while paused has not reached the sink.
        assertEquals(1, sink.size());
        stream.events.put(pump.ResumeEvent.INSTANCE);
        while (sink.size() < 2) Thread.sleep(5);
        Function1 stopped = value -> got.add("stopped:" + value);
        stream.events.put(new pump.StopEvent(stopped, "file.pcm"));
        // The stop callback gets the file name and the loop ends; the bounded join keeps a hung
        // pump from blocking the test forever.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertArrayEquals(new byte[] {3}, sink.get(1));
        assertEquals("stopped:file.pcm", got.get(got.size() - 1));

        // A failed read is reported, then the pump waits for its stop and ends with the error.
        got.clear();
        StreamPump failing = pump(source, sink);
        IOException broken = new IOException("mic gone");
        // The same source queue is reused. It is empty by now, so the failing pump reads this
        // IOException first.
        source.put(broken);
        Thread second = new Thread(new TaskRunner(failing, 9));
        second.start();
        while (got.size() < 2) Thread.sleep(5);
        // The failure is first posted to the engine as a state action of kind 1, then passed to
        // the listener.
        assertEquals(1, ((actions.StateAction) got.get(0)).kind);
        assertSame(broken, got.get(1));
        failing.events.put(pump.PauseEvent.INSTANCE);
        // The failed pump still waits for a stop, and its callback then gets the error instead of
        // the file name.
        failing.events.put(new pump.StopEvent(stopped, "ignored"));
        second.join(5000);
        assertEquals("stopped:" + broken, got.get(got.size() - 1));
    }

    @Test
    public void playerInternals() {
        // Noisy audio pauses the player only while the receiver is registered.
        j1.h0_2 exo = new j1.h0_2();
        device.ReceiverRegistration noisy = new device.ReceiverRegistration(exo);
        // While state.active is false, the broadcast leaves playWhenReady true; once it is active,
        // the same broadcast clears it with change reason 3.
        noisy.onReceive(context, new Intent("android.media.AUDIO_BECOMING_NOISY"));
        assertTrue(exo.playWhenReady);
        noisy.state.active = true;
        noisy.onReceive(context, new Intent("android.media.AUDIO_BECOMING_NOISY"));
        assertFalse(exo.playWhenReady);
        assertEquals(3, exo.playWhenReadyChangeReason);
        context.registerReceiver(noisy, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
        holders.Quad registration = new holders.Quad();
        registration.second = context;
        registration.third = noisy;
        // Opcode 7 unregisters the receiver in the Quad's third slot from the context in its
        // second slot.
        new TaskRunner(registration, 7).run();
        assertTrue(shadowOf(context).getReceiversForIntent(new Intent("android.media.AUDIO_BECOMING_NOISY")).isEmpty());

        // The generated audio session id is set in the background, then handed to the foreground.
        f1.c_2 session = new f1.c_2();
        session.c = new f1.f0_2(new Handler(Looper.getMainLooper()));
        player.AudioPlayerState state = new player.AudioPlayerState();
        state.context = context;
        state.audioSession = session;
        // Opcode 18 sets the session id on f, then posts it through the main-looper handler to d,
        // so the looper must be idled before d is checked.
        new TaskRunner(state, 18).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Integer) session.f >= 0);
        assertEquals(session.f, session.d);

        // Analytics: audio session released (1034), player released (1028) and its listeners dropped.
        exo.t = new k1.e_2();
        exo.t.listeners.add(new Object());
        new TaskRunner(exo, 0).run();
        new TaskRunner(exo.t, 24).run();
        assertEquals(1034, exo.t.sent.get(0)[1]);
        assertEquals(1028, exo.t.sent.get(1)[1]);
        assertTrue(exo.t.listeners.listeners.isEmpty());

        // A player message is delivered and marked processed, unless it was cancelled.
        player.PlayerMessageQueue message = new player.PlayerMessageQueue((type, content) -> got.add(type + ":" + content), 7, "x");
        // This two-argument constructor takes a player and a message instead of an opcode.
        new TaskRunner(exo, message).run();
        player.PlayerMessageQueue cancelled = new player.PlayerMessageQueue((type, content) -> got.add("late"), 8, null);
        cancelled.cancel();
        // A cancelled message is skipped, so "late" never appears in got.
        new TaskRunner(exo, cancelled).run();
        assertEquals(List.of("7:x"), got);
        assertTrue(message.delivered);

        // After five minutes of playback the holder is flagged for a reset.
        audio.playback.MediaClockState clock = new audio.playback.MediaClockState();
        audio.PlayerHolder holder = new audio.PlayerHolder();
        clock.callback.host = holder;
        clock.sinceResetMs = 299_999;
        // At 299 999 ms nothing happens; at exactly 300 000 the flag is set and the counter
        // restarts at 0.
        new TaskRunner(clock, 26).run();
        assertFalse(holder.needsReset);
        clock.sinceResetMs = 300_000;
        new TaskRunner(clock, 26).run();
        assertTrue(holder.needsReset);
        assertEquals(0, clock.sinceResetMs);

        // A new network type resets the bandwidth estimate to that type's initial one.
        bandwidth.ConnectionState meter = new bandwidth.ConnectionState(context, true, Map.of(2, 2_000_000L));
        meter.networkType = 5;
        meter.sampleBytes = 4096;
        meter.window.samples.add(new long[] {1, 2});
        // Opcode 10 reads the new type, 2, from the supplier. The change from 5 reports the
        // pending 4096 sample bytes, clears the window, takes the estimate for type 2 from the map
        // and refreshes the country code from the default locale.
        new TaskRunner(new media.ConnectionChecker(new bandwidth.ConnectionHolder(meter), () -> 2), 10).run();
        assertEquals(2, meter.networkType);
        assertEquals(2_000_000L, meter.estimate);
        assertEquals(4096, meter.reported.get(0)[0]);
        assertTrue(meter.window.samples.isEmpty());
        assertEquals(java.util.Locale.getDefault().getCountry().toUpperCase(), meter.countryCode);
    }

    @Test
    public void crashlyticsUserIdAndKeysAreWrittenOnceMarked() {
        metadata.SessionMetadata user = new metadata.SessionMetadata("s1", new metadata.SessionMetadata.Store());
        // Nothing is written while the user id is unmarked. Once it is set with the mark, opcode
        // 27 writes it for session s1 and clears the mark so it is not written twice.
        new TaskRunner(user, 27).run();
        assertTrue(user.store.userIds.isEmpty());
        user.userId.set("u42", true);
        new TaskRunner(user, 27).run();
        assertEquals("u42", user.store.userIds.get("s1"));
        assertFalse(user.userId.isMarked());

        metadata.KeyValueMap keys = new metadata.KeyValueMap();
        keys.entries.put("plan", "pro");
        holders.Quad pending = new holders.Quad();
        pending.first = Boolean.FALSE;
        pending.second = new java.util.concurrent.atomic.AtomicMarkableReference<>(keys, true);
        pending.third = new java.util.concurrent.atomic.AtomicReference<>(new Object());
        pending.fourth = user;
        // Opcode 28 writes the marked key map for the user's session and clears the reference in
        // the third slot.
        new TaskRunner(pending, 28).run();
        assertEquals(Map.of("plan", "pro"), user.store.keys.get("s1"));
        assertNull(((java.util.concurrent.atomic.AtomicReference) pending.third).get());
    }

    @Test
    public void messagingQueueAndBindTimeout() {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        prefs.PreferenceWriter queue = new prefs.PreferenceWriter(preferences, "topic_operation_queue", ",");
        queue.items.add("a");
        queue.items.add("b");
        // Items are joined with the separator after each one, including the last, which gives
        // "a,b,".
        new TaskRunner(queue, 21).run();
        assertEquals("a,b,", preferences.getString("topic_operation_queue", null));
        app.task.IntentHandler bind = new app.task.IntentHandler(new Intent("com.google.firebase.MESSAGING_EVENT"));
        // Opcode 22 completes the bind task successfully.
        new TaskRunner(bind, 22).run();
        assertTrue(bind.completion.source.getTask().isSuccessful());
    }

    @Test
    public void lifecycleQueuesAndSlots() throws Exception {
        // The process owner pauses once nothing is resumed, and stops once nothing is started after the pause.
        androidx.lifecycle.i0_2 process = new androidx.lifecycle.i0_2();
        process.z = 1;
        // The first run, with z at 1, posts one ON_PAUSE; the second, with z at 0, posts ON_PAUSE
        // and then ON_STOP.
        new TaskRunner(process, 1).run();
        process.z = 0;
        new TaskRunner(process, 1).run();
        assertEquals(List.of(androidx.lifecycle.Lifecycle.Event.ON_PAUSE, androidx.lifecycle.Lifecycle.Event.ON_PAUSE, androidx.lifecycle.Lifecycle.Event.ON_STOP), process.E.events);

        app.task.CallbackHost host = new app.task.CallbackHost();
        prefs.SerialQueue serial = new prefs.SerialQueue();
        host.target = serial;
        host.subject = (Runnable) () -> got.add("hosted");
        // Opcode 0 hands the subject to the serial queue. Enqueuing a latch and waiting on it
        // ensures the hosted runnable has run before got is checked, as long as the queue runs
        // tasks in order.
        new TaskRunner(host, 0).run();
        java.util.concurrent.CountDownLatch drained = new java.util.concurrent.CountDownLatch(1);
        serial.enqueue(drained::countDown);
        drained.await();
        // A slot's runnable runs once; the backlog runs until a task becomes current.
        pending.RunnableSlot slot = new pending.RunnableSlot();
        slot.runnable = () -> got.add("slot");
        new TaskRunner(slot, 5).run();
        // The second run finds the slot empty, so "slot" appears only once.
        new TaskRunner(slot, 5).run();
        services.ServiceQueue backlog = new services.ServiceQueue();
        backlog.backlog.add(new work.QueuedTask(() -> backlog.current = "busy"));
        backlog.backlog.add(new work.QueuedTask(() -> got.add("waits")));
        // The first queued task sets current, which stops the loop before the second task. That
        // task stays in the backlog and never adds "waits".
        new TaskRunner(backlog, 23).run();
        assertEquals(List.of("hosted", "slot"), got);
        assertEquals(1, backlog.backlog.size());
    }
}
