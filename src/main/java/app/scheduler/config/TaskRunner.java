/*
 * Bundles a payload object with a task number into a Runnable, so one class can carry many
 * unrelated deferred jobs to executors and handlers. The constructors fix taskId and payload, and
 * run() switches on taskId, casts payload to the type that branch expects and performs that single
 * job. A payload of the wrong type for its id fails only at that cast. The branches cover
 * lifecycle event dispatch, byte pumping from a source to a sink, bandwidth state resets on
 * network change, audio session ids, player message delivery, preference persistence and flushing
 * of marked session metadata to a store.
 */
package app.scheduler.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.v_2;

import com.cloudwebrtc.webrtc.record.FrameCapturer;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import io.flutter.plugin.common.EventChannel;
import media.AudioUtil;

import video.VsyncCallback;
import video.RefCountedResource;

import io.livekit.plugin.Visualizer;

import player.AudioPlayerState;
import player.PlayerMessageQueue;

import app.task.CallbackHost;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import audio.PlayerHolder;
import audio.playback.DelegatingAdapter;

public final class TaskRunner implements Runnable {
    /**
     * The object each branch of run() casts to its own type; it is fixed at construction and never
     * replaced.
     */
    public final Object payload;
    /**
     * Selects the branch in run(): ids 0 to 28 each have a case, and any other value, negative
     * ones included, falls to the connectivity query in default.
     */
    public final int taskId;

    // Always schedules task 19; the int argument is ignored.
    public TaskRunner(j1.h0_2 playerCore, int ignoredId) {
        this.taskId = 19;
        // The player core is kept so that case 19 can read its event hub.
        this.payload = playerCore;
    }

    public TaskRunner(j1.h0_2 playerCore, PlayerMessageQueue messageQueue) {
        // Only the message queue is kept as payload; playerCore is not stored anywhere.
        this.taskId = 20;
        this.payload = messageQueue;
    }

    /**
     * Nothing checks that taskId matches the payload's type; a mismatch shows up only as a
     * ClassCastException when run() casts.
     */
    public TaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Handles case 28: the key map is copied only when its marked reference is set, the mark is
     * cleared under the Quad's lock, and the copy is written to the store after both locks are
     * released.
     */
    private final void drainPendingMap() {
        holders.Quad quad = (holders.Quad) this.payload;
        AtomicReference pendingRef = (AtomicReference) quad.third;
        Map map = null;
        pendingRef.set(null);
        synchronized (quad) {
            if (((AtomicMarkableReference) quad.second).isMarked()) {
                metadata.KeyValueMap keys = (metadata.KeyValueMap) ((AtomicMarkableReference) quad.second).getReference();
                synchronized (keys) {
                    // The copy is taken while holding the map's own monitor, so it is consistent
                    // with writers that lock it, and the unmodifiable wrapper stops the store from
                    // changing it.
                    map = Collections.unmodifiableMap(new HashMap<>(keys.entries));
                }
                AtomicMarkableReference markedKeys = (AtomicMarkableReference) quad.second;
                // Unmarking keeps the same map reference, so a later run writes again only if
                // something marks it anew.
                markedKeys.set((metadata.KeyValueMap) markedKeys.getReference(), false);
            }
        }
        // map is still null when nothing was marked, and in that case no write happens.
        if (map != null) {
            metadata.SessionMetadata sessionMetadata = (metadata.SessionMetadata) quad.fourth;
            sessionMetadata.store.writeKeys(sessionMetadata.sessionId, map, quad.first);
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.taskId) {
                case 0:
                    CallbackHost host = (CallbackHost) this.payload;
                    dispatch.TaskTarget target = (dispatch.TaskTarget) host.target;
                    // Wraps host in a HostCallback with argument 3 and queues it on the host's
                    // target, which must also be a prefs.SerialQueue for the second cast to pass.
                    HostCallback callback = new HostCallback(host, 3);
                    prefs.SerialQueue serialQueue = (prefs.SerialQueue) target;
                    serialQueue.enqueue(callback);
                    return;
                case 1:
                    i0_2 lifecycleOwner = (i0_2) this.payload;
                    v_2 registry = lifecycleOwner.E;
                    // When A is 0, B is set before ON_PAUSE is sent, and ON_STOP follows only when
                    // z is 0 and B is set, so a stop is never sent without a pause in this or an
                    // earlier run; C is set after ON_STOP.
                    if (lifecycleOwner.A == 0) {
                        lifecycleOwner.B = true;
                        registry.f(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (lifecycleOwner.z == 0 && lifecycleOwner.B) {
                        registry.f(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        lifecycleOwner.C = true;
                    }
                    return;
                case 2:
                    FrameCapturer.a((FrameCapturer) this.payload);
                    return;
                case 3:
                    ((EventChannel.EventSink) this.payload).endOfStream();
                    return;
                case 4:
                    FlutterCallkitIncomingPlugin.Companion.a((Bundle) this.payload);
                    return;
                case 5:
                    pending.RunnableSlot baseRunnable = (pending.RunnableSlot) this.payload;
                    // The stored runnable runs at most once: the slot is cleared after it returns,
                    // so repeat runs do nothing, but if it throws, the slot keeps it.
                    if (baseRunnable.runnable != null) {
                        baseRunnable.runnable.run();
                        baseRunnable.runnable = null;
                        return;
                    }
                    return;
                case 6:
                    pending.SlotCleaner.flush((pending.SlotCleaner) this.payload);
                    return;
                case 7:
                    holders.Quad receiverHolder = (holders.Quad) this.payload;
                    ((Context) receiverHolder.second).unregisterReceiver((device.ReceiverRegistration) receiverHolder.third);
                    return;
                case 8:
                    device.ReceiverRegistration receiverRegistration = (device.ReceiverRegistration) this.payload;
                    // The player is updated only while the registration's state is active.
                    if (receiverRegistration.state.active) {
                        receiverRegistration.listener.player.update(3, false);
                        return;
                    }
                    return;
                case 9:
                    // Runs the pump loop on the calling thread until a stop or a failure; source
                    // and sink must both be set, or it fails before reading anything.
                    pump.StreamPump streamPump = (pump.StreamPump) this.payload;
                    app.recording.ByteSource byteSource = streamPump.source;
                    if (byteSource == null) {
                        checks.Checks.fail("Required value was null.");
                        return;
                    }
                    sinks.ByteSink byteSink = streamPump.sink;
                    if (byteSink == null) {
                        checks.Checks.fail("Required value was null.");
                        return;
                    }
                    // While paused, block for the next event; otherwise poll and keep copying bytes.
                    boolean paused = false;
                    Throwable failure;
                    while (true) {
                        LinkedBlockingQueue eventQueue = streamPump.events;
                        // take() blocks while paused so the loop does not spin, and poll() returns
                        // null when no event waits, so copying continues.
                        pump.PumpEvent event = (pump.PumpEvent) (paused ? eventQueue.take() : eventQueue.poll());
                        if (event != null) {
                            if (event.equals(pump.PauseEvent.INSTANCE)) {
                                paused = true;
                            } else {
                                // A resume only clears paused; a stop posts a CallbackRouter
                                // carrying the pump and the event, then returns without the
                                // failure path; an error event ends the loop with its cause.
                                if (!event.equals(pump.ResumeEvent.INSTANCE)) {
                                    if (event instanceof pump.StopEvent) {
                                        streamPump.post(new app.recording.CallbackRouter(2, streamPump, event));
                                        return;
                                    }
                                    if (!(event instanceof pump.ErrorEvent)) {
                                        // Any event type other than pause, resume, stop or error
                                        // is treated as impossible.
                                        throw new flow.UnreachableException();
                                    }
                                    failure = ((pump.ErrorEvent) event).error;
                                    break;
                                }
                                paused = false;
                            }
                        }
                        if (paused) {
                            continue;
                        }
                        try {
                            byte[] bytes = byteSource.read();
                            // Empty reads are skipped, so the sink never gets a zero-length write.
                            if (bytes.length != 0) {
                                byteSink.write(bytes);
                            }
                        } catch (Exception e) {
                            // A read or write exception ends pumping the same way an error event
                            // does.
                            failure = e;
                            break;
                        }
                    }
                    // After a failure, a StateAction(1) is posted and the listener told before
                    // waiting; every later event other than a stop is taken and discarded.
                    streamPump.post(new actions.StateAction(1));
                    streamPump.listener.onError(streamPump, new pump.PumpFailure(failure));
                    // Wait for the stop request before finishing.
                    pump.PumpEvent stopEvent;
                    do {
                        stopEvent = (pump.PumpEvent) streamPump.events.take();
                    } while (!(stopEvent instanceof pump.StopEvent));
                    pump.StopEvent stop = (pump.StopEvent) stopEvent;
                    // finish receives the stop's callback and argument together with the failure
                    // that ended pumping.
                    streamPump.finish(stop.callback, failure, stop.argument);
                    return;
                case 10:
                    media.ConnectionChecker connectionChecker = (media.ConnectionChecker) this.payload;
                    bandwidth.ConnectionHolder multiStreamHandler = (bandwidth.ConnectionHolder) connectionChecker.target.get();
                    // When the target has already been released, nothing happens.
                    if (multiStreamHandler != null) {
                        int netI = connectionChecker.networkMonitor.currentType();
                        bandwidth.ConnectionState quality = multiStreamHandler.stats;
                        synchronized (quality) {
                            int prevNetType = quality.networkType;
                            // Returns early when a type was already recorded and resetOnChange is
                            // off, or when the type is unchanged and a country is known. For
                            // example, previous 0 and new 4 with no country proceeds, while
                            // previous 4 with resetOnChange false returns.
                            if ((prevNetType != 0 && !quality.resetOnChange) || (prevNetType == netI && quality.countryCode != null)) {
                                return;
                            }
                            quality.networkType = netI;
                            // Types 0, 1 and 8 only record the new type and leave the estimate and
                            // counters untouched.
                            if (netI != 1 && netI != 0 && netI != 8) {
                                // The country is resolved once: from the network country ISO when
                                // a context and telephony service give a nonempty code, otherwise
                                // from the default locale, both passed through b0.
                                if (quality.countryCode == null) {
                                    Context ctx = quality.context;
                                    String audioLabel = AudioUtil.label;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (ctx != null
                                            && (telephonyManager = (TelephonyManager) ctx.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = com.bumptech.glide.c_2.b0(networkCountryIso);
                                    } else {
                                        country = com.bumptech.glide.c_2.b0(Locale.getDefault().getCountry());
                                    }
                                    quality.countryCode = country;
                                }
                                // The estimate is reseeded for the new type before the open sample
                                // is reported with it.
                                quality.estimate = quality.initialEstimate(netI);
                                quality.clock.getClass();
                                long nowMs = SystemClock.elapsedRealtime();
                                int transfers = quality.activeTransfers;
                                // Elapsed time of the open sample counts only while transfers are
                                // active, otherwise 0. Example: start 1000 ms, now 1600 ms, one
                                // active transfer, so 600 is reported.
                                int prevDuration = transfers > 0 ? (int) (nowMs - quality.sampleStartMs) : 0;
                                quality.report(quality.sampleBytes, prevDuration, quality.estimate);
                                // Counters and the sample window restart at now, so later samples
                                // measure only the new network.
                                quality.sampleStartMs = nowMs;
                                quality.sampleBytes = 0L;
                                quality.totalBytes = 0L;
                                quality.totalElapsedMs = 0L;
                                bandwidth.SampleWindow ipBucket = quality.window;
                                ipBucket.samples.clear();
                                ipBucket.sortOrder = -1;
                                ipBucket.nextIndex = 0;
                                ipBucket.totalWeight = 0;
                                return;
                            }
                        }
                    }
                    return;
                case 11:
                    ((video.ChunkHandler) this.payload).controller.signal();
                    return;
                case 12:
                    ((RefCountedResource) this.payload).count--;
                    return;
                case 13:
                    VsyncCallback vsyncCallback = (VsyncCallback) this.payload;
                    // Registers the callback with its own choreographer for the next vsync; such
                    // callbacks fire once, so each frame needs a new post.
                    vsyncCallback.choreographer.postVsyncCallback(vsyncCallback);
                    return;
                case 14:
                    futures.CancellableFuture cancellableFuture = (futures.CancellableFuture) this.payload;
                    // A cancelled future is skipped; otherwise get() surfaces its outcome, and any
                    // exception is passed to the reporter instead of escaping run().
                    if (!cancellableFuture.isCancelled()) {
                        try {
                            cancellableFuture.get();
                            return;
                        } catch (Exception futureError) {
                            reporting.Reporter.report(futureError);
                            return;
                        }
                    }
                    return;
                case 15:
                    session.SessionController controller = ((session.SessionHolder) this.payload).controller;
                    // stop is called only while the controller is active, so repeat runs do
                    // nothing.
                    if (controller.isActive()) {
                        controller.stop();
                        return;
                    }
                    return;
                case 16:
                    ((io.flutter.plugin.platform.u_2) this.payload).d(false);
                    return;
                case 17:
                    Visualizer.b((Visualizer) this.payload);
                    return;
                case 18:
                    AudioPlayerState audioPlayerState = (AudioPlayerState) this.payload;
                    f1.c_2 audioFocusHandler = audioPlayerState.audioSession;
                    Context playerContext = audioPlayerState.context;
                    String sessionLabel = AudioUtil.label;
                    int generatedId = device.AudioServices.audioManager(playerContext).generateAudioSessionId();
                    // generateAudioSessionId returns -1 on error, and that maps to 0. Example: 57
                    // stays 57, while -1 becomes 0.
                    Integer resolvedId = Integer.valueOf(generatedId == -1 ? 0 : generatedId);
                    // The id is stored before the alive check, so it is kept even when the update
                    // below is not posted.
                    audioFocusHandler.f = resolvedId;
                    f1.b_2 update = new f1.b_2(audioFocusHandler, resolvedId, 0);
                    f1.f0_2 audioHandler = (f1.f0_2) audioFocusHandler.c;
                    // The update is posted only while the handler's looper thread is alive;
                    // otherwise it is dropped without notice.
                    if (audioHandler.a.getLooper().getThread().isAlive()) {
                        audioHandler.c(update);
                        return;
                    }
                    return;
                case 19:
                    // Reads the event hub from the player core kept by the first constructor.
                    k1.e_2 eventHub = ((j1.h0_2) this.payload).t;
                    eventHub.N(eventHub.M(), 1034, new k1.b_2(6));
                    return;
                case 20:
                    PlayerMessageQueue messageQueue = (PlayerMessageQueue) this.payload;
                    try {
                        // A message cancelled meanwhile is not delivered (isCanceled() takes the
                        // queue's monitor, so the sender's earlier writes are visible here).
                        if (messageQueue.isCanceled()) {
                            return;
                        }
                        // markProcessed(true) sits in finally, so the message is marked processed
                        // even when handleMessage throws.
                        try {
                            messageQueue.target.handleMessage(messageQueue.type, messageQueue.content);
                        } finally {
                            messageQueue.markProcessed(true);
                        }
                    } catch (player.PlaybackFailure deliveryError) {
                        media.Logs.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", deliveryError);
                        throw new RuntimeException(deliveryError);
                    }
                    return;
                case 21:
                    prefs.PreferenceWriter writer = (prefs.PreferenceWriter) this.payload;
                    // Locking the deque keeps it from changing while it is joined. Each item is
                    // followed by the separator, the last one included: items a and b with
                    // separator "," give "a,b,".
                    synchronized ((ArrayDeque) writer.items) {
                        SharedPreferences.Editor edit = ((SharedPreferences) writer.preferences).edit();
                        String prefKey = (String) writer.key;
                        StringBuilder joined = new StringBuilder();
                        Iterator iterator = ((ArrayDeque) writer.items).iterator();
                        while (iterator.hasNext()) {
                            joined.append((String) iterator.next());
                            joined.append((String) writer.separator);
                        }
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        edit.putString(prefKey, joined.toString()).apply();
                    }
                    return;
                case 22:
                    app.task.IntentHandler intentHandler = (app.task.IntentHandler) this.payload;
                    String message = "Service took too long to process intent: " + intentHandler.intent.getAction() + " finishing.";
                    Log.w("FirebaseMessaging", message);
                    // Completing with null releases whoever waits on the intent after the timeout,
                    // even though processing has not finished.
                    intentHandler.completion.finish(null);
                    return;
                case 23:
                    services.ServiceQueue queue = (services.ServiceQueue) this.payload;
                    ArrayList<work.QueuedTask> tasks = queue.backlog;
                    // Queued tasks run in order while no current task is set. Each is removed only
                    // after its runnable returns, so one that sets current stops the drain with
                    // the rest still queued, and one that throws stays at the head.
                    while (!tasks.isEmpty() && queue.current == null) {
                        tasks.get(0).runnable.run();
                        tasks.remove(0);
                    }
                    return;
                case 24:
                    k1.e_2 playerEventHub = (k1.e_2) this.payload;
                    playerEventHub.N(playerEventHub.M(), 1028, new k1.b_2(17));
                    // Listeners are flushed after the event is sent.
                    playerEventHub.listeners.flush();
                    return;
                case 25:
                    ((audioevents.EventDispatcher) this.payload).sendEvent(-1, new app.channels.EventCallbackB(12));
                    return;
                case 26:
                    audio.playback.MediaClockState mediaClockState = (audio.playback.MediaClockState) this.payload;
                    // The host is flagged only once sinceResetMs reaches 300000 (five minutes in
                    // ms), and the counter then restarts at 0. Example: 299999 does nothing, while
                    // 300000 flags.
                    if (mediaClockState.sinceResetMs >= 300000) {
                        ((PlayerHolder) mediaClockState.callback.host).needsReset = true;
                        mediaClockState.sinceResetMs = 0L;
                        return;
                    }
                    return;
                case 27:
                    metadata.SessionMetadata sessionMetadata = (metadata.SessionMetadata) this.payload;
                    String pendingUserId = null;
                    boolean hasPending = true;
                    // The user id is read and unmarked under its monitor, then written outside the
                    // lock; when nothing is marked no write happens, so each mark yields at most
                    // one write.
                    synchronized (sessionMetadata.userId) {
                        if (sessionMetadata.userId.isMarked()) {
                            pendingUserId = (String) sessionMetadata.userId.getReference();
                            sessionMetadata.userId.set(pendingUserId, false);
                        } else {
                            hasPending = false;
                        }
                    }
                    if (hasPending) {
                        sessionMetadata.store.writeUserId(sessionMetadata.sessionId, pendingUserId);
                        return;
                    }
                    return;
                case 28:
                    drainPendingMap();
                    return;
                default:
                    // Answers the connectivity request with the connection types derived from the
                    // active network's capabilities.
                    connectivity.ConnectivityRequest request = (connectivity.ConnectivityRequest) this.payload;
                    ConnectivityManager manager = (ConnectivityManager) request.plugin.manager;
                    request.result.success(DelegatingAdapter.getConnectionTypes(manager.getNetworkCapabilities(manager.getActiveNetwork())));
                    return;
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves run() through rethrow, so the Runnable
            // signature needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type, and the
        // declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
