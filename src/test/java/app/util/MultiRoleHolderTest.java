/*
 * Exercises `MultiRoleHolder` in each of the roles its constructors select. These are an object
 * pool, an HTTP status-line parser, a background worker thread and an image attribute loader. It
 * also acts as a FLAC frame seeker, an RTSP request sender, a sensitive-content channel handler
 * and a photo-permission reply. Each test builds its own holder, so no state is shared between
 * tests. The worker test needs `start()` before tasks are handed over, and the RTSP test needs the
 * client's credentials and session set before the request is built.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.R;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest {
    @Test
    public void poolKeepsAtMostItsSizeAndHandsOutTheLastReleasedFirst() {
        // A pool of size 2; the second argument is 0 throughout this test.
        MultiRoleHolder pool = new MultiRoleHolder(2, 0);
        Object a = new Object(), b = new Object();
        assertTrue(pool.release(a));
        // Releasing an object already in the pool throws instead of storing it twice.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        // With both slots taken, a third release is refused with false, not an exception.
        assertFalse(pool.release(new Object()));
        // Acquire hands out the most recently released object first: b, then a, then null once the
        // pool is empty.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        // A pool size of 0 is rejected.
        assertThrows(IllegalArgumentException.class, () -> new MultiRoleHolder(0, 0));
    }

    @Test
    public void parsesStatusLinesAndRejectsMalformedOnes() throws Exception {
        MultiRoleHolder ok = MultiRoleHolder.parseStatusLine("HTTP/1.1 200 OK");
        assertEquals(je.f0_2.HTTP_1_1, ok.first);
        assertEquals(200, ok.number);
        assertEquals("OK", ok.second);
        assertEquals("HTTP/1.1 200 OK", ok.toString());
        MultiRoleHolder icy = MultiRoleHolder.parseStatusLine("ICY 404 Not Found");
        // An ICY status line is read as HTTP/1.0, so `toString` writes it back with "HTTP/1.0".
        assertEquals(je.f0_2.HTTP_1_0, icy.first);
        assertEquals("HTTP/1.0 404 Not Found", icy.toString());
        // In order, these cases are a four-digit code, an unknown minor version, a non-numeric
        // code, a missing code and a protocol other than HTTP or ICY; each must throw
        // `ProtocolException`.
        for (String line : new String[]{"HTTP/1.1 2000", "HTTP/1.2 200 OK", "HTTP/1.1 20x OK", "HTTP/1.1", "SIP/2.0 200 OK"}) {
            assertThrows(line, ProtocolException.class, () -> MultiRoleHolder.parseStatusLine(line));
        }
    }

    @Test
    public void sqfliteWorkerRunsTasksOnItsThreadUntilQuit() throws Exception {
        // Built with a background thread priority and the value 4; `start()` must run before tasks
        // are handed to the worker.
        MultiRoleHolder worker = new MultiRoleHolder(android.os.Process.THREAD_PRIORITY_BACKGROUND, 4);
        worker.start();
        String[] ranOn = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        worker.f(new jb.f_2(() -> {
            ranOn[0] = Thread.currentThread().getName();
            done.countDown();
        }));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The task ran on the worker's own thread, named "Sqflite", not on the test thread.
        assertEquals("Sqflite", ranOn[0]);
        HandlerThread thread = (HandlerThread) worker.first;
        // `e()` is called twice to show that a second quit does not throw; afterwards the thread
        // ends and `second` is cleared.
        worker.e();
        worker.e();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNull(worker.second);
    }

    @Test
    public void imageHelperAppliesSrcCompatTintAndTintMode() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@drawable/ic_notification")
                .addAttribute(R.attr.tint, "#ff0000")
                .addAttribute(R.attr.tintMode, "src_in")
                .build();
        // Loading from attributes sets the drawable, tint and tint mode on the view it was built
        // with.
        new MultiRoleHolder(view).loadFromAttributes(attrs, 0);
        assertNotNull(view.getDrawable());
        assertEquals(Color.RED, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, view.getImageTintMode());
    }

    /** Five FLAC frames of 100 bytes, frame n (a fixed block size of 4096) starting at byte 100 n. */
    private static byte[] flacFrames() {
        // Five frames of 100 bytes each; the bytes after each frame's header and CRC stay zero.
        byte[] data = new byte[500];
        for (int n = 0; n < 5; n++) {
            byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) n};
            System.arraycopy(header, 0, data, 100 * n, 5);
            // The CRC-8 over the five header bytes is stored in the sixth byte, so each frame
            // header passes its checksum.
            data[100 * n + 5] = (byte) h2.b_2.crc8(header, 5);
        }
        return data;
    }

    @Test
    public void flacSeekerFindsTheFramesAroundTheTarget() throws Exception {
        // The stream info gives 4096-sample blocks, 2 channels and 20480 samples in total, which
        // is five frames of 4096.
        MultiRoleHolder seeker = new MultiRoleHolder(new h2.y(16, 4096, 44100, 2, 16, 20480), 0xFFF8);
        // Target sample 2000 lies inside frame 0, which covers samples 0 to 4095, so the result is
        // type 0 at byte 0.
        h2.j found = seeker.j(new h2.t_2(flacFrames()), 2000);
        assertEquals(0, found.type);
        assertEquals(0, found.position);
        // Target 5000 is past frame 0, so type -2 points at the next frame: timestamp 4096 at byte
        // 100.
        h2.j under = seeker.j(new h2.t_2(flacFrames()), 5000);
        assertEquals(-2, under.type);
        assertEquals(4096, under.timestamp);
        assertEquals(100, under.position);
        h2.t_2 late = new h2.t_2(flacFrames());
        late.position = late.peekPosition = 200;
        // Reading from byte 200 finds frame 2 at sample 8192, already past target 100, so type -1
        // reports timestamp 8192 at byte 200.
        h2.j over = seeker.j(late, 100);
        assertEquals(-1, over.type);
        assertEquals(8192, over.timestamp);
        assertEquals(200, over.position);
        // A frame whose channel count differs from the stream's is not a frame.
        MultiRoleHolder mono = new MultiRoleHolder(new h2.y(16, 4096, 44100, 1, 16, 20480), 0xFFF8);
        // The headers describe two channels but this stream info says one, so no frame matches and
        // the search returns the stream's total of 20480 samples.
        assertEquals(20480, mono.findFrameSampleNumber(new h2.t_2(flacFrames())));
    }

    @Test
    public void rtspSenderNumbersSendsAndRetriesRequests() {
        ByteArrayOutputStream socket = new ByteArrayOutputStream();
        Uri uri = Uri.parse("rtsp://cam.local/live");
        v1.n_2 client = new v1.n_2(null, "ExoPlayerLib", uri, new v1.a0_2(socket));
        client.I = new h9.c_2("user", "pass");
        // Setting an auth record and a session id makes the built request carry Authorization and
        // Session headers.
        client.M = new v1.n_2.Auth(1, null, null);
        client.J = "42";
        MultiRoleHolder sender = client.F;
        // The header map passed here is added after the standard headers, which is why Accept
        // comes last in the expected text.
        v1.d0_2 describe = sender.buildRequest(2, "42", Collections.singletonMap("Accept", "application/sdp"), uri);
        sender.sendRequest(describe);
        // A sent request is kept in `client.E`, so it can be retried later.
        assertSame(describe, client.E.get(0));
        assertEquals("DESCRIBE rtsp://cam.local/live RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: ExoPlayerLib\r\nSession: 42\r\n"
                + "Authorization: Basic dXNlcjpwYXNz\r\nAccept: application/sdp\r\n\r\n", socket.toString());
        // Sending the same request object again throws.
        assertThrows(IllegalStateException.class, () -> sender.sendRequest(describe));
        socket.reset();
        // A retry resends the last request under the next CSeq, 1, and keeps its Accept header.
        sender.retryLastRequest();
        assertEquals("1", client.E.get(1).c.b("CSeq"));
        assertTrue(socket.toString().startsWith("DESCRIBE rtsp://cam.local/live RTSP/1.0\r\nCSeq: 1\r\n"));
        assertTrue(socket.toString().contains("\r\nAccept: application/sdp\r\n"));
    }

    @Test
    public void sensitiveContentIsSetAndReadThroughTheChannel() {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        w0.y host = Robolectric.buildActivity(w0.y.class).setup().get();
        FrameLayout flutterView = new FrameLayout(host);
        flutterView.setId(7);
        host.setContentView(flutterView);
        s9.a_2 channel = new s9.a_2(app.flutterEngine.dartExecutor);
        // Binds the channel to the view with ID 7 in `host`; the second holder, built for ID 8,
        // has no matching view.
        new MultiRoleHolder(7, host, channel);
        String name = "flutter/sensitivecontent";
        assertEquals(true, Dart.call(app, name, "isSupported", null));
        Dart.call(app, name, "setContentSensitivity", View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, flutterView.getContentSensitivity());
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, Dart.call(app, name, "getContentSensitivity", null));
        new MultiRoleHolder(8, host, channel);
        // A lookup for an ID with no view answers with an error whose message is checked word for
        // word.
        assertEquals("FlutterView with ID 8not found", Dart.reply(app, name, "getContentSensitivity", null)[1]);
    }

    @Test
    public void photoPermissionResultIsRepliedForTheRequestType() {
        Application application = RuntimeEnvironment.getApplication();
        // Only READ_MEDIA_IMAGES is granted before the two requests are answered.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        g6.h_2 plugin = new g6.h_2(new m6.c_2(application, new m6.a_2()));
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = Dart.result(replies);
        // Request types 1 and 3 go through different callbacks, `b` with one list and `k` with
        // three.
        new MultiRoleHolder(new p6.b_2(result), plugin, 1, false).b(new ArrayList());
        new MultiRoleHolder(new p6.b_2(result), plugin, 3, false).k(new ArrayList(), new ArrayList(), new ArrayList());
        // One reply comes from each call, in call order, with the values 2 and 1.
        assertArrayEquals(new Object[]{2, 1}, replies.toArray());
    }
}
