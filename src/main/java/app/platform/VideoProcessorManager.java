/*
 * Keeps background-blur processors by id, runs their lifecycle tasks on one background thread, and
 * computes blur support lazily. It finds local video tracks through the WebRTC plugin, falling
 * back to its shared singleton.
 */
package app.platform;

import android.content.Context;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.LocalTrack;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.plugin.common.MethodChannel;

public final class VideoProcessorManager {
    public MethodChannel channel;

    public final ExecutorService executor;

    public final kotlin.Lazy supported;

    public final HashMap processors;

    public final PluginLookup pluginProvider;

    public final Context context;

    public VideoProcessorManager(Context context, PluginLookup pluginProvider) {
        this.pluginProvider = pluginProvider;
        // The application context is stored rather than the context passed in.
        this.context = context.getApplicationContext();
        this.processors = new HashMap();
        // A single thread runs the processors' lifecycle tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor(new threading.NamedThreadFactory(1));
        // The support check runs on first access to supported, not at construction.
        this.supported = kotlin.LazyKt.lazy(new BlurCapabilityCheck(this, 7));
    }

    public final LocalVideoTrack findLocalVideoTrack(String id) {
        // An empty id returns null without a lookup. Any exception, or a track that is not a
        // LocalVideoTrack, also yields null.
        if (id.length() == 0) {
            return null;
        }
        try {
            FlutterWebRTCPlugin flutterWebRTCPlugin = (FlutterWebRTCPlugin) this.pluginProvider.invoke();
            if (flutterWebRTCPlugin == null) {
                flutterWebRTCPlugin = FlutterWebRTCPlugin.sharedSingleton;
            }
            LocalTrack track = flutterWebRTCPlugin != null ? flutterWebRTCPlugin.getLocalTrack(id) : null;
            if (track instanceof LocalVideoTrack) {
                return (LocalVideoTrack) track;
            }
            return null;
        } catch (Throwable error) {
            return null;
        }
    }

    public final void removeProcessor(String id) {
        BackgroundBlurProcessor backgroundBlurProcessor = (BackgroundBlurProcessor) this.processors.remove(id);
        if (backgroundBlurProcessor == null) {
            return;
        }
        // enabled is cleared and the thermal listener is removed on the calling thread before the
        // close task is queued. Frames still queued are then skipped by FrameRenderTask's enabled
        // check.
        backgroundBlurProcessor.enabled = false;
        backgroundBlurProcessor.unregisterThermalListener();
        BlurTask task = new BlurTask(backgroundBlurProcessor, 0);
        try {
            this.executor.execute(task);
        } catch (Throwable error) {
            // If the executor refuses the task, it runs inline on the calling thread, so the
            // processor is still detached and closed.
            task.run();
        }
    }
}
