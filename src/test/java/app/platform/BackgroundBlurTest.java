/*
 * Tests the background blur channel end to end. attach() installs the TFLite module, swaps in a
 * fake thermal service and attaches a BackgroundBlurProcessor to a local camera track. Each frame
 * pushed through track.onFrameCaptured is either passed on unchanged or replaced with a blurred
 * RGB texture. The work is split between the processor's GL handler thread and its segmentation
 * executor, and settle waits for both. Blur goes off on detach, on a severe thermal status or on
 * lasting slow frames, and the last two report blurAutoDisabled to Dart.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.IThermalService;
import android.os.IThermalStatusListener;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import app.dynamite.TfLiteStartTest;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.MethodCall;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BackgroundBlurTest {
    private MainActivity app;
    private VideoProcessorManager manager;
    private LocalVideoTrack track;
    private IThermalStatusListener thermal;

    private static final String BLUR = "vn.brirobex.meet/blur";

    @Before
    public void attach() throws Exception {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // StateHolder.state is static and outlives a test; resetting it to IDLE makes the first
        // capability call run the start-up again.
        StateHolder.state = PlaybackState.IDLE;
        TfLiteStartTest.installModule(app, 1);
        // The device's thermal service: it keeps the listener it is to tell of the thermal status.
        IThermalService thermalService = (IThermalService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IThermalService.class}, (proxy, method, args) -> {
            if (method.getName().equals("registerThermalStatusListener")) thermal = (IThermalStatusListener) args[0];
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
        // The proxy is planted into PowerManager's private field so that the listener is
        // registered with it; thermal is later used to fire status changes.
        ReflectionHelpers.setField(app.getApplicationContext().getSystemService(PowerManager.class), "mThermalService", thermalService);
        // The TFLite start-up runs once; after it the answer comes at once.
        assertEquals(true, Dart.call(app, BLUR, "capability", null));
        // The first capability call moved the start-up state from IDLE to READY.
        assertEquals(PlaybackState.READY, StateHolder.state);
        assertEquals(true, Dart.call(app, BLUR, "capability", Map.of("trackId", "cam-1")));
        // The manager is taken from the handler on the channel, so the test sees the same
        // processors map that channel calls use.
        manager = (VideoProcessorManager) ((app.channels.ChannelHandler) Dart.handler(app, BLUR)).target;
        track = new LocalVideoTrack("cam-1");
        FlutterWebRTCPlugin.sharedSingleton.localTracks.put("cam-1", track);
        // cam-2 is not in localTracks, so attach answers false; cam-1 was put there just above.
        assertEquals(false, Dart.call(app, BLUR, "attach", Map.of("trackId", "cam-2")));
        assertEquals(true, Dart.call(app, BLUR, "attach", Map.of("trackId", "cam-1")));
        assertTrue(processor().enabled);
        assertEquals(List.of(processor()), track.processors);
        // Lets the work queued by attach finish before a test starts pushing frames.
        settle(processor());
    }

    @Test
    public void capabilityIsFalseWithoutTheTfLiteModuleAndWhenTheStartUpOutlastsThreeSeconds() {
        // With the module package removed and the state reset, both capability and attach answer
        // false.
        shadowOf(app.getPackageManager()).deletePackage("com.google.android.gms.tflite");
        StateHolder.state = PlaybackState.IDLE;
        assertEquals(false, Dart.call(app, BLUR, "capability", null));
        assertEquals(false, Dart.call(app, BLUR, "attach", Map.of("trackId", "cam-1")));

        // A start-up that never ends: the waiting call is answered false after 3 s.
        StateHolder.state = PlaybackState.PENDING;
        // reply[0] stays null until an answer arrives; 2900 ms is still short of the 3 s limit and
        // the next 100 ms reaches it, after which the waiting callback is gone from
        // pendingCallbacks.
        Object[][] reply = Dart.send(app, BLUR, "capability", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(reply[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(false, reply[0][0]);
        assertTrue(StateHolder.pendingCallbacks.isEmpty());
    }

    private BackgroundBlurProcessor processor() {
        return (BackgroundBlurProcessor) manager.processors.get("cam-1");
    }

    /** Waits until the GL thread and the segmentation executor have run what was queued. */
    private static void settle(BackgroundBlurProcessor processor) throws Exception {
        // Two rounds cover work that one side queues for the other while the first round runs.
        for (int i = 0; i < 2; i++) {
            CountDownLatch gl = new CountDownLatch(1);
            processor.glHandler.post(gl::countDown);
            assertTrue(gl.await(5, TimeUnit.SECONDS));
            // An empty task marks the end of the executor's queue; get waits up to 5 s for it.
            processor.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        }
    }

    private static VideoFrame camera(long timestampNs) {
        // A 640x480 OES texture with id 7, rotation 90 and the given nanosecond timestamp.
        return new VideoFrame(new TextureBufferImpl(640, 480, VideoFrame.TextureBuffer.Type.OES, 7, new Matrix(), null, null, null), 90, timestampNs);
    }

    @Test
    public void framesAreSegmentedAndBlurredWhileEnabledAndPassUnchangedOnceDetached() throws Exception {
        BackgroundBlurProcessor processor = processor();
        // The segmenter samples at a width of 256, smaller than the 640-wide camera frame.
        assertEquals(256, processor.sampleWidth);
        VideoFrame first = camera(1_000_000L);
        // No blurred buffer yet: the first frame goes out as it came, and is read back for the segmenter.
        assertSame(first, track.onFrameCaptured(first));
        settle(processor);
        // After settling, the read-back of the first frame has left pixels set.
        assertTrue(processor.pixels != null);
        track.onFrameCaptured(camera(2_000_000L));
        settle(processor);
        // Segmenting the second frame has given the renderer a mask.
        assertTrue(processor.renderer.hasMask);

        VideoFrame third = camera(3_000_000L);
        VideoFrame out = track.onFrameCaptured(third);
        // With a mask present, the third frame is replaced: the width and rotation are kept, but
        // the texture is RGB.
        assertNotSame(third, out);
        VideoFrame.TextureBuffer blurred = (VideoFrame.TextureBuffer) out.getBuffer();
        assertEquals(VideoFrame.TextureBuffer.Type.RGB, blurred.getType());
        assertEquals(640, blurred.getWidth());
        assertEquals(90, out.getRotation());
        // A blurred buffer older than 300 ms is not served. The GL thread is held, so the late
        // frame itself cannot be blurred before it is checked.
        settle(processor);
        CountDownLatch hold = new CountDownLatch(1);
        processor.glHandler.post(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        // 400000000 ns minus 3000000 ns is 397 ms since the last blurred frame, past the 300 ms
        // limit, so this frame goes out as it came.
        VideoFrame late = camera(400_000_000L);
        assertSame(late, track.onFrameCaptured(late));
        // Releasing the GL thread lets the held task and anything queued behind it finish.
        hold.countDown();
        settle(processor);

        // detach answers null; the track's processor list is emptied on the manager's executor,
        // which the empty task waits out.
        assertNull(Dart.call(app, BLUR, "detach", Map.of("trackId", "cam-1")));
        manager.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertTrue(track.processors.isEmpty());
        assertTrue(processor.closed);
        VideoFrame after = camera(5_000_000L);
        assertSame(after, track.onFrameCaptured(after));
        // The segmenter is closed, and GL goes once the buffers are back.
        ((ExecutorService) processor.executor).awaitTermination(5, TimeUnit.SECONDS);
        assertNull(processor.frameListener);
        // The main looper runs for 200 ms first; join then waits up to 5 s for the GL thread to
        // end, after which renderer is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        processor.glThread.join(5000);
        assertNull(processor.renderer);
    }

    @Test
    public void thermalOrSlowFramesTurnBlurOffAndTellDart() throws Exception {
        BackgroundBlurProcessor processor = processor();
        // MODERATE keeps blur on; SEVERE turns it off, reports reason thermal and removes the
        // processor from the manager.
        thermal.onStatusChange(PowerManager.THERMAL_STATUS_MODERATE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.enabled);
        thermal.onStatusChange(PowerManager.THERMAL_STATUS_SEVERE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("trackId", "cam-1", "reason", "thermal"), blurEvents().get(0).arguments);
        assertTrue(manager.processors.isEmpty());

        // Calling attach again rebuilds the activity, the channel and a new processor for the
        // slow-frame case.
        attach();
        processor = processor();
        // Four slow windows so far; the frame that closes the fifth one (p90 over 33 ms) switches blur off.
        processor.slowFrameCount = 4;
        processor.windowStartMs = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nine samples of 50 ms each keep the 90th percentile well above 33 ms.
        for (int i = 0; i < 9; i++) processor.frameTimesMs.add(50f);
        BackgroundBlurProcessor slow = processor;
        // blurFrame runs on the GL handler, not on the test thread.
        slow.glHandler.post(() -> slow.blurFrame(camera(0).getBuffer(), 0, 0));
        settle(slow);
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> events = blurEvents();
        assertEquals(Map.of("trackId", "cam-1", "reason", "slow"), events.get(events.size() - 1).arguments);
        assertTrue(manager.processors.isEmpty());
    }

    private List<MethodCall> blurEvents() {
        List<MethodCall> events = Dart.sent(app, "vn.brirobex.meet/blur");
        // Only the first event's method is checked; the callers read reasons from the arguments.
        assertEquals("blurAutoDisabled", events.get(0).method);
        return events;
    }
}
