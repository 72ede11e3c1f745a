/*
 * Drives `MultiTaskRunnable` through several of its task kinds, each picked by the first
 * constructor argument, and checks the visible effects. The RTSP test shares one client, whose
 * requests are written to an in-memory socket, and one `MultiPurposeHolder` that routes the
 * server's lines to that client. Requests and responses are matched by CSeq, so the steps in that
 * test must run in their written order. The other tests each build their own objects and check
 * return values, latches, stores or recorded calls.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.MultiPurposeHolder;
import rtsp.SessionListener;
import rtsp.SessionPeriod;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    /**
     * Everything the client writes lands here, so a test reads the client's reply by decoding
     * these bytes.
     */
    private final ByteArrayOutputStream socket = new ByteArrayOutputStream();
    private final SessionListener listener = new SessionListener(new SessionPeriod());
    /**
     * The URI carries user credentials, which later show up in the Authorization header of the 401
     * retry.
     */
    private final v1.n_2 client = new v1.n_2(listener, "ExoPlayerLib", Uri.parse("rtsp://ann:pw@cam/live"), new v1.a0_2(socket));
    private final MultiPurposeHolder responses = new MultiPurposeHolder(client);

    /** The server's message, as the message channel hands it over, and what the client sent back. */
    private String receive(String... lines) {
        // Clearing the buffer first makes the return value only what this one server message
        // caused to be written.
        socket.reset();
        new MultiTaskRunnable(25, responses, ImmutableList.copyOf(List.of(lines))).run();
        return socket.toString();
    }

    @Test
    public void rtspClientHandlesResponsesAndServerRequests() {
        // Starts the exchange with CSeq 0, so the first canned response below must carry CSeq 0 to
        // match it.
        client.F.sendRequest(client.F.buildRequest(4, null, Collections.emptyMap(), client.G));
        // A 200 to CSeq 0 makes the client move on to DESCRIBE with the next sequence number, 1,
        // and an SDP Accept header.
        assertTrue(receive("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY", "", "")
                .startsWith("DESCRIBE rtsp://ann:pw@cam/live RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ExoPlayerLib\r\nAccept: application/sdp\r\n"));
        // A 401 is answered once with the credentials of the URI.
        assertTrue(receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"cam\"", "", "")
                .contains("CSeq: 2\r\nUser-Agent: ExoPlayerLib\r\nAuthorization: Basic YW5uOnB3\r\nAccept: application/sdp\r\n"));
        // A redirect describes the new location.
        assertTrue(receive("RTSP/1.0 302 Moved", "CSeq: 2", "Location: rtsp://cam2/live", "", "")
                .startsWith("DESCRIBE rtsp://cam2/live RTSP/1.0\r\nCSeq: 3\r\n"));
        assertEquals(0, client.N);
        // A second 401, after credentials were already sent, gets no retry: nothing is written,
        // and the failure reaches the listener as the method name and status code.
        assertEquals("", receive("RTSP/1.0 401 Unauthorized", "CSeq: 3", "WWW-Authenticate: Basic realm=\"cam\"", "", ""));
        assertEquals("DESCRIBE 401", listener.errorMessage);

        // A described session hands its tracks to the media period.
        client.F.sendRequest(client.F.buildRequest(2, null, Collections.emptyMap(), client.G));
        // The body carries one media line, so exactly one loader is expected on the period; a
        // response to CSeq 4 matches the request sent just above.
        receive("RTSP/1.0 200 OK", "CSeq: 4", "Content-Type: application/sdp", "", "v=0", "a=range:npt=0-10", "m=video 0 RTP/AVP 96", "a=rtpmap:96 H264/90000");
        assertTrue(client.tracksReady);
        assertEquals(1, ((SessionPeriod) listener.period).loaders.size());

        // A request from the server is refused with 405, under its own CSeq.
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 9\r\nUser-Agent: ExoPlayerLib\r\n\r\n",
                receive("OPTIONS rtsp://cam2/live RTSP/1.0", "CSeq: 9", "", ""));
        // The server's request used CSeq 9 and the counter now reads 10, one past it.
        assertEquals(10, client.F.number);
        // CSeq 42 matches no pending request, so the response is dropped and nothing is written.
        assertEquals("", receive("RTSP/1.0 200 OK", "CSeq: 42", "", ""));
    }

    @Test
    public void crashlyticsUserIdIsSanitizedMarkedAndWrittenOnce() throws Exception {
        reportcore.ReporterCore core = new reportcore.ReporterCore();
        core.h.d = new metadata.SessionMetadata("s1", new metadata.SessionMetadata.Store());
        // Kind 10 trims surrounding spaces from the id, so "  u42 " is stored as "u42".
        new MultiTaskRunnable(10, core, "  u42 ").run();
        // Waiting on an empty task lets the queued disk write finish before the store is read,
        // provided `diskWrite` runs its tasks in order.
        core.h.d.diskWrite.submit(() -> { }).get();
        assertEquals("u42", core.h.d.store.userIds.get("s1"));
        core.h.d.store.userIds.clear();
        // The same id a second time writes nothing, which is why the cleared store stays empty.
        new MultiTaskRunnable(10, core, "u42").run();
        core.h.d.diskWrite.submit(() -> { }).get();
        assertFalse(core.h.d.store.userIds.containsKey("s1"));
        core.h.openSessions.addAll(List.of("s0", "s1"));
        // Kind 9 with "s1" leaves only that session open, dropping "s0".
        new MultiTaskRunnable(9, core.h, "s1").run();
        assertEquals(Collections.singleton("s1"), core.h.openSessions);
    }

    @Test
    public void libraryCallbacks() throws Exception {
        // Tasks.call: the producer's value, or its failure, completes the task.
        com.google.android.gms.tasks.TaskCompletionSource ok = new com.google.android.gms.tasks.TaskCompletionSource();
        // Kind 0 completes the source with the producer's value, here 5.
        new MultiTaskRunnable(0, (ja.r_2) () -> 5, ok).run();
        com.google.android.gms.tasks.TaskCompletionSource failed = new com.google.android.gms.tasks.TaskCompletionSource();
        // A thrown checked exception is passed on as the task's failure, not rethrown.
        new MultiTaskRunnable(0, (ja.r_2) () -> { throw new java.io.IOException("no"); }, failed).run();
        assertEquals(5, ok.getTask().getResult());
        assertTrue(failed.getTask().getException() instanceof java.io.IOException);
        // sqflite: a worker runs its task, remembers it, then goes idle.
        List<String> steps = new java.util.ArrayList<>();
        jb.g_2 worker = new jb.g_2();
        worker.e = () -> steps.add("idle");
        jb.f_2 task = new jb.f_2(() -> steps.add("query"));
        // Kind 1 runs the task before the worker's idle callback, giving the order "query" then
        // "idle".
        new MultiTaskRunnable(1, worker, task).run();
        assertEquals(List.of("query", "idle"), steps);
        // A background message waits for the Dart isolate, and its latch is released.
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        android.content.Intent message = new android.content.Intent("com.google.firebase.MESSAGING_EVENT");
        // Kind 3 counts the latch down and queues the intent for the background service.
        new MultiTaskRunnable(3, message, latch).run();
        assertEquals(0, latch.getCount());
        assertTrue(io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.queue.contains(message));
        // HLS: a playlist due for reload is loaded once.
        Uri media = Uri.parse("https://cdn/v.m3u8");
        q1.c_2 bundle = new q1.c_2(media);
        p1.l_2 tracker = new p1.l_2();
        tracker.A.C.put(media, bundle);
        p1.r_2 refresh = new p1.r_2();
        refresh.B = new m.j3_2() { @Override public void L() { } };
        refresh.B.z = tracker;
        // Kind 17 is run twice for the same playlist URI, then kind 19 once on the bundle; the
        // assertion counts every load the bundle recorded over these three runs.
        new MultiTaskRunnable(17, refresh, new p1.k_2(media)).run();
        new MultiTaskRunnable(17, refresh, new p1.k_2(media)).run();
        new MultiTaskRunnable(19, bundle, media).run();
        assertEquals(List.of(media, media), bundle.loads);
        // Crashlytics' forced flush counts its latch down, whether or not an earlier test set the transport runtime.
        java.util.concurrent.CountDownLatch flushed = new java.util.concurrent.CountDownLatch(1);
        // The latch must reach zero whatever state the transport runtime was left in by other
        // tests.
        new MultiTaskRunnable(21, new r9.b_2(new b7.r_2(new u6.t_2("cct", r6.f_2.DEFAULT), null, null)), flushed).run();
        assertEquals(0, flushed.getCount());
        // The RTSP sender writes a message's bytes; a failed write is dropped.
        new MultiTaskRunnable(new v1.a0_2(socket), "OPTIONS".getBytes(), null).run();
        assertEquals("OPTIONS", socket.toString());
    }
}
