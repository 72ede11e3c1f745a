package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

import app.recording.CallbackRouter;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BackgroundBlurTest {
    private MainActivity app;
    private VideoProcessorManager manager;
    private LocalVideoTrack track;

    @Before
    public void attach() throws Exception {
        app = Robolectric.buildActivity(MainActivity.class).setup().get();
        StateHolder.available = true;
        manager = new VideoProcessorManager(app, new PluginLookup(app.flutterEngine, 0));
        manager.channel = new ac.t_2(app.flutterEngine.dartExecutor, "vn.brirobex.meet/blur");
        track = new LocalVideoTrack("cam-1");
        ((FlutterWebRTCPlugin) manager.pluginProvider.invoke()).localTracks.put("cam-1", track);
        assertSame(track, manager.findLocalVideoTrack("cam-1"));
        assertTrue((Boolean) manager.eventChannel.getValue());
        // What ChannelHandler's attach does once the GL context is up.
        BackgroundBlurProcessor processor = new BackgroundBlurProcessor(app, "cam-1", track, new CallbackRouter(6, manager, "cam-1"));
        processor.glThread.start();
        processor.glHandler = new Handler(processor.glThread.getLooper());
        processor.glHandler.post(() -> {
            processor.renderer = new BlurRenderer(processor.glHandler);
            processor.initialized = true;
        });
        processor.enabled = true;
        processor.executor.execute(new BlurTask(processor, 1));
        track.addProcessor(processor);
        manager.processors.put("cam-1", processor);
        settle(processor);
    }

    private BackgroundBlurProcessor processor() {
        return (BackgroundBlurProcessor) manager.processors.get("cam-1");
    }

    /** Waits until the GL thread and the segmentation executor have run what was queued. */
    private static void settle(BackgroundBlurProcessor processor) throws Exception {
        for (int i = 0; i < 2; i++) {
            CountDownLatch gl = new CountDownLatch(1);
            processor.glHandler.post(gl::countDown);
            assertTrue(gl.await(5, TimeUnit.SECONDS));
            processor.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        }
    }

    private static VideoFrame camera(long timestampNs) {
        return new VideoFrame(new TextureBufferImpl(640, 480, VideoFrame.TextureBuffer.Type.OES, 7, new Matrix(), null, null, null), 90, timestampNs);
    }

    @Test
    public void framesAreSegmentedAndBlurredWhileEnabledAndPassUnchangedOnceDetached() throws Exception {
        BackgroundBlurProcessor processor = processor();
        assertEquals(256, processor.sampleWidth);
        VideoFrame first = camera(1_000_000L);
        // No blurred buffer yet: the first frame goes out as it came, and is read back for the segmenter.
        assertSame(first, track.onFrameCaptured(first));
        settle(processor);
        assertTrue(processor.pixels != null);
        track.onFrameCaptured(camera(2_000_000L));
        settle(processor);
        assertTrue(processor.renderer.hasMask);

        VideoFrame third = camera(3_000_000L);
        VideoFrame out = track.onFrameCaptured(third);
        assertNotSame(third, out);
        VideoFrame.TextureBuffer blurred = (VideoFrame.TextureBuffer) out.getBuffer();
        assertEquals(VideoFrame.TextureBuffer.Type.RGB, blurred.getType());
        assertEquals(640, blurred.getWidth());
        assertEquals(90, out.getRotation());
        // A blurred buffer older than 300 ms is not served.
        VideoFrame late = camera(400_000_000L);
        assertSame(late, track.onFrameCaptured(late));

        manager.removeProcessor("cam-1");
        manager.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertTrue(track.processors.isEmpty());
        assertTrue(processor.closed);
        VideoFrame after = camera(5_000_000L);
        assertSame(after, track.onFrameCaptured(after));
        // The segmenter is closed, and GL goes once the buffers are back.
        ((ExecutorService) processor.executor).awaitTermination(5, TimeUnit.SECONDS);
        assertNull(processor.frameListener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        processor.glThread.join(5000);
        assertNull(processor.renderer);
    }

    @Test
    public void thermalOrSlowFramesTurnBlurOffAndTellDart() throws Exception {
        BackgroundBlurProcessor processor = processor();
        new ThermalStatusListener(processor).onThermalStatusChanged(PowerManager.THERMAL_STATUS_MODERATE);
        assertTrue(processor.enabled);
        new ThermalStatusListener(processor).onThermalStatusChanged(PowerManager.THERMAL_STATUS_SEVERE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("trackId", "cam-1", "reason", "thermal"), blurEvents().get(0).b);
        assertTrue(manager.processors.isEmpty());

        attach();
        processor = processor();
        // Four slow windows so far; the frame that closes the fifth one (p90 over 33 ms) switches blur off.
        processor.slowFrameCount = 4;
        processor.windowStartMs = SystemClock.elapsedRealtime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 9; i++) processor.frameTimesMs.add(50f);
        BackgroundBlurProcessor slow = processor;
        slow.glHandler.post(() -> slow.blurFrame(camera(0).getBuffer(), 0, 0));
        settle(slow);
        shadowOf(Looper.getMainLooper()).idle();
        List<ac.p_2> events = blurEvents();
        assertEquals(Map.of("trackId", "cam-1", "reason", "slow"), events.get(events.size() - 1).b);
        assertTrue(manager.processors.isEmpty());
    }

    private List<ac.p_2> blurEvents() {
        List<ac.p_2> events = Dart.sent(app, "vn.brirobex.meet/blur");
        assertEquals("blurAutoDisabled", events.get(0).a);
        return events;
    }
}
