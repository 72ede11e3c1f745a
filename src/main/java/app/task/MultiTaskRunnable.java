/*
 * Packs many small jobs into one Runnable so each can be posted to a handler or executor: caseId
 * selects the branch of run(), target is the object acted on and payload the argument, each cast
 * to the types that branch expects. Branches complete task and method-channel results, forward
 * media-metrics events, update registries and audio routing under locks, and write bytes to an
 * output. Case 13 posts a new instance with case 14 to a handler, case 22 runs a wrapped instance
 * inside a lock, and case 25 processes one received RTSP message given as a list of lines.
 */
package app.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import androidx.media3.common.util.Assertions;
import c1.n0_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import j1.q0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.regex.Matcher;

import m.j3_2;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own case, and any other value reaches
     * default, which calls q on target.
     */
    public final int caseId;

    public final Object target;

    /**
     * Argument for the chosen branch; for case 22 it is another MultiTaskRunnable that run()
     * executes.
     */
    public final Object payload;

    /**
     * Fixes caseId at 26 so run() writes bytes to writer.z; the list argument is accepted but not
     * stored.
     */
    public MultiTaskRunnable(v1.a0_2 writer, byte[] bytes, List list) {
        this.caseId = 26;
        this.target = writer;
        this.payload = bytes;
    }

    /**
     * General form: i becomes caseId, and obj and obj2 must have the types the matching case casts
     * them to, or run() throws ClassCastException.
     */
    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Fixes caseId at 28 so run() passes future to futureHandler.t; i2 is not stored.
     */
    public MultiTaskRunnable(y8.d0_2 futureHandler, int i2, ListenableFuture future) {
        this.caseId = 28;
        this.target = futureHandler;
        this.payload = future;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        switch (i) {
            case 0: {
                ja.r_2 producer = (ja.r_2) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.payload;
                // Every Exception from producer.a() goes to setException, so it never escapes
                // run().
                try {
                    taskSource.setResult(producer.a());
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            }
            case 1: {
                jb.g_2 entry = (jb.g_2) this.target;
                jb.f_2 state = (jb.f_2) this.payload;
                entry.getClass();
                // state.b runs first, then state is stored in entry.f before entry.e runs, so
                // whatever e reads from entry.f is the new state.
                state.b.run();
                entry.f = state;
                entry.e.run();
                return;
            }
            case 2: {
                e9.b_2 registry = (e9.b_2) this.target;
                jb.g_2 entry = (jb.g_2) this.payload;
                synchronized (registry) {
                    // The copy of C is taken before entry is added, so the loop below calls h on
                    // the entries that were already present, iterating a snapshot that later
                    // changes to C do not affect.
                    HashSet hashSet = new HashSet((HashSet) registry.C);
                    ((HashSet) registry.D).remove(entry);
                    ((HashSet) registry.C).add(entry);
                    jb.f_2 state = entry.f;
                    ae.b_2 owner;
                    // The key is removed from F unless entry has a state whose owner exists and
                    // whose owner.A reports k() true; a null state or a null key leaves F
                    // unchanged.
                    if (state == null || (owner = state.a) == null || !((jb.e_2) owner.A).k()) {
                        jb.f_2 current = entry.f;
                        Integer none = null;
                        if ((current != null ? current.a() : null) != null) {
                            HashMap map = (HashMap) registry.F;
                            jb.f_2 latest = entry.f;
                            map.remove(latest != null ? latest.a() : none);
                        }
                    }
                    // h runs for entry first, then for each previously present entry, all while
                    // the registry lock is held.
                    registry.h(entry);
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        registry.h((jb.g_2) it.next());
                    }
                }
                return;
            }
            case 3: {
                Intent intent = (Intent) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                FlutterFirebaseMessagingBackgroundService.H.a(intent, countDownLatch);
                return;
            }
            case 4: {
                k1.i_2 listener = (k1.i_2) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.payload;
                // Cases 4 to 8 each forward one media-metrics event to listener.d through the
                // report method for that event type.
                listener.d.reportTrackChangeEvent(trackChangeEvent);
                return;
            }
            case 5: {
                k1.i_2 listener = (k1.i_2) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.payload;
                listener.d.reportNetworkEvent(networkEvent);
                return;
            }
            case 6: {
                k1.i_2 listener = (k1.i_2) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.payload;
                listener.d.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            }
            case 7: {
                k1.i_2 listener = (k1.i_2) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.payload;
                listener.d.reportPlaybackMetrics(playbackMetrics);
                return;
            }
            case 8: {
                k1.i_2 listener = (k1.i_2) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.payload;
                listener.d.reportPlaybackStateEvent(playbackStateEvent);
                return;
            }
            case 9:
                ((k9.p_2) this.target).c((String) this.payload, Boolean.FALSE);
                return;
            case 10: {
                reportcore.ReporterCore core = (reportcore.ReporterCore) this.target;
                Object obj = this.payload;
                metadata.SessionMetadata metadata = core.h.d;
                metadata.getClass();
                // The new value passes through m9.e_2.a with 1024 before the comparison, so both
                // the comparison and the stored value use the processed string.
                String sanitized = m9.e_2.a(1024, (String) obj);
                AtomicMarkableReference reference = metadata.userId;
                // Compare and set share one lock on the reference, so concurrent runs of this case
                // are serialized; two nulls count as equal.
                synchronized (reference) {
                    String current = (String) metadata.userId.getReference();
                    if (!(sanitized == null ? current == null : sanitized.equals(current))) {
                        metadata.userId.set(sanitized, true);
                    } else {
                        // An unchanged value returns here without scheduling a disk write.
                        return;
                    }
                }
                // Only a changed value reaches this point, where a TaskRunner with kind 27 on
                // metadata is queued on diskWrite after the lock is released.
                metadata.diskWrite.execute(new app.scheduler.config.TaskRunner(metadata, 27));
                return;
            }
            case 11: {
                f2.g0_2 output = (f2.g0_2) this.target;
                j1.d_2 attributes = (j1.d_2) this.payload;
                j1.d0_2 player = output.b;
                String unused = f1.k0_2.a;
                i7.n_2.B(player.z.G, attributes);
                return;
            }
            case 12: {
                f2.g0_2 output = (f2.g0_2) this.target;
                // The empty block acquires and releases the payload's monitor, so this branch
                // waits for any thread currently holding it before the event is reported.
                synchronized (((j1.e_2) this.payload)) {
                    // waits until the lock is released
                }
                j1.d0_2 player = output.b;
                String unused = f1.k0_2.a;
                k1.e_2 collector = player.z.t;
                collector.N(collector.K((z1.i0_2) collector.C.D), 1013, new k1.b_2(22));
                return;
            }
            case 13: {
                CallbackHost router = (CallbackHost) this.target;
                // getRoutedDevice can return null; only a non-null device is posted, as case 14,
                // to the Handler held in router.C, so the update runs on that handler's thread.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) router.C).post(new MultiTaskRunnable(14, router, routedDevice));
                    return;
                }
                return;
            }
            case 14: {
                CallbackHost router = (CallbackHost) this.target;
                AudioDeviceInfo info = (AudioDeviceInfo) this.payload;
                // Nothing changes unless a routing listener is set, the capabilities object h
                // exists and the routed device differs from the one stored in capabilities.i.
                if (router.routingListener != null) {
                    g6.f_2 capabilities = ((audio.playback.MediaClockState) ((ae.b_2) router.B).A).h;
                    if (capabilities != null && !info.equals((AudioDeviceInfo) capabilities.i)) {
                        // The new device is stored before a is called with the value rebuilt from
                        // capabilities.a, capabilities.j and the device, so a repeat of the same
                        // device is a no-op.
                        capabilities.i = info;
                        capabilities.a(l1.b_2.c(capabilities.a, (c1.f_2) capabilities.j, info));
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                mb.b_2 request = (mb.b_2) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                request.A.success(arrayList);
                return;
            }
            case 16:
                ((l1.w_2) this.target).o(((mc.g_2) this.payload).G);
                return;
            case 17: {
                p1.r_2 tracker = (p1.r_2) this.target;
                p1.k_2 playlist = (p1.k_2) this.payload;
                j3_2 j3 = tracker.B;
                // The playlist's Uri L selects the entry in the map C reached through tracker.B,
                // and that entry gets c(true).
                Uri uri = playlist.L;
                ((q1.c_2) ((p1.l_2) j3.z).A.C.get(uri)).c(true);
                return;
            }
            case 18: {
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                Object obj2 = this.payload;
                // An IllegalStateException thrown by success is caught and ignored, so run()
                // returns normally; any other exception still propagates.
                try {
                    result.success(obj2);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            }
            case 19: {
                q1.c_2 bundle = (q1.c_2) this.target;
                Uri uri2 = (Uri) this.payload;
                // H is cleared before d is called with the Uri, so d sees H as false.
                bundle.H = false;
                bundle.d(uri2);
                return;
            }
            case 20: {
                q4.g_2 receiver = (q4.g_2) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                bitmap.getClass();
                receiver.b.c(bitmap);
                return;
            }
            case 21: {
                r9.b_2 queue = (r9.b_2) this.target;
                CountDownLatch countDownLatch2 = (CountDownLatch) this.payload;
                // Any Exception from building the context or from the call on u6.v_2 is discarded.
                try {
                    b7.r_2 transport = queue.h;
                    r6.f_2 priority = r6.f_2.HIGHEST;
                    u6.t_2 context = ((u6.t_2) transport.A).d(priority);
                    u6.v_2.a().d.a(context, 1);
                } catch (Exception unused2) {
                }
                // countDown runs after the try, so a thread waiting on the latch is released
                // whether or not the call above failed.
                countDownLatch2.countDown();
                return;
            }
            case 22: {
                io.flutter.plugin.platform.i_2 controller = (io.flutter.plugin.platform.i_2) this.target;
                MultiTaskRunnable task = (MultiTaskRunnable) this.payload;
                ((s1.m_2) controller.D).l();
                // After controller.D.l(), guard.b() and the wrapped task both run while guard.a is
                // held, so the task always follows b() within the same critical section.
                s1.e_2 guard = (s1.e_2) controller.C;
                synchronized (guard.a) {
                    guard.b();
                    task.run();
                }
                return;
            }
            case 23: {
                s1.r_2 renderer = (s1.r_2) this.target;
                q0_2 q0 = (q0_2) this.payload;
                renderer.c0.set(renderer.S(q0, renderer.W, 0));
                return;
            }
            case 24: {
                com.cloudwebrtc.webrtc.utils.AnyThreadResult result4 = (com.cloudwebrtc.webrtc.utils.AnyThreadResult) this.target;
                Object value = this.payload;
                result4.b.success(value);
                return;
            }
            case 25:
                // payload is the received message as a list of lines; the work is split out into
                // its own method.
                handleRtspResponse();
                return;
            case 26: {
                v1.a0_2 writer = (v1.a0_2) this.target;
                byte[] bArr = (byte[]) this.payload;
                writer.getClass();
                try {
                    // Any Exception from writing the bytes to writer.z is discarded, so a failed
                    // write ends the run without a trace.
                    writer.z.write(bArr);
                    return;
                } catch (Exception unused3) {
                    return;
                }
            }
            case 27: {
                w.j callback = (w.j) this.target;
                Typeface typeface = (Typeface) this.payload;
                callback.b(typeface);
                return;
            }
            case 28:
                ((y8.d0_2) this.target).t((ListenableFuture) this.payload);
                return;
            default:
                ((y8.d0_2) this.target).q((t8.d0_2) this.payload);
                return;
        }
    }

    /**
     * The first line is the start line, the lines up to the first empty string are headers, and
     * the rest form the body. A start line matching v1.c0_2.b is a response and is matched by CSeq
     * to a pending request in client.E; otherwise it must match v1.c0_2.a and is answered with a
     * 405 response.
     */
    private final void handleRtspResponse() {
        app.core2.MultiPurposeHolder callback = (app.core2.MultiPurposeHolder) this.target;
        List list2 = (ImmutableList) this.payload;
        // callback.secondary holds the client whose pending-request map E, sender F and state
        // fields the steps below read and update.
        v1.n_2 client = (v1.n_2) callback.secondary;
        client.getClass();
        app.util.MultiRoleHolder sender = client.F;
        SparseArray sparseArray = client.E;
        // The pattern is matched twice, once to pick the branch and once to obtain the Matcher for
        // group 1, the numeric status.
        if (v1.c0_2.b.matcher((CharSequence) list2.get(0)).matches()) {
            Matcher sdpMessage = v1.c0_2.b.matcher((CharSequence) list2.get(0));
            boolean matches = sdpMessage.matches();
            Assertions.checkArgument(matches);
            String str = sdpMessage.group(1);
            str.getClass();
            int parseInt = Integer.parseInt(str);
            // The blank line must sit above index 0, so a message without one fails this check,
            // which is outside the try and propagates out of run(); for example [start, "CSeq: 3",
            // "", body] gives 2, headers 1 to 2 and the body from 3.
            int indexOf = list2.indexOf("");
            Assertions.checkArgument(indexOf > 0);
            List subList = list2.subList(1, indexOf);
            v1.o_2 headerBuilder = new v1.o_2();
            headerBuilder.b(subList);
            v1.p_2 headers = new v1.p_2(headerBuilder);
            Joiner sdpInfo = Joiner.on(v1.c0_2.h);
            indexOf++;
            String headerString = sdpInfo.join(list2.subList(indexOf, list2.size()));
            // The CSeq header must be present, since getClass() throws on null, and must parse as
            // an int; it is the key of the pending request in E.
            String cseqBase = headers.b("CSeq");
            cseqBase.getClass();
            int i2 = Integer.parseInt(cseqBase);
            rtsp.SessionListener logger = client.z;
            v1.d0_2 request = (v1.d0_2) sparseArray.get(i2);
            // A response whose CSeq has no pending request is dropped; a matched request is
            // removed, so a repeated response is dropped too.
            if (request == null) {
                return;
            }
            sparseArray.remove(i2);
            // request.b is the method code of the original request; the status code and this code
            // together choose the handling below.
            int i = request.b;
            try {
                switch (parseInt) {
                    case 200:
                        // For a 200 response, codes 1, 3, 7, 8, 9, 11 and 12 need no action, and a
                        // code with no case throws IllegalStateException, which the catch below
                        // does not handle.
                        switch (i) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                break;
                            case 2:
                                callback.configureTracksFromSdp(new app.core2.MultiPurposeHolder(21, headers, v1.i0_2.a(headerString)));
                                break;
                            case 4: {
                                // Code 4: the Public header is parsed into method codes. Nothing
                                // is sent when client.L already exists; an empty list counts as
                                // support, and only a non-empty list without 2 is reported as an
                                // error.
                                List list = ImmutableList.copyOf(v1.c0_2.b(headers.b("Public")));
                                if (client.L != null) {
                                    return;
                                }
                                if (!list.isEmpty() && !list.contains(2)) {
                                    logger.onSessionError("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri uri = client.G;
                                String str3 = client.J;
                                sender.getClass();
                                // The follow-up is a code-2 request on client.G with session J and
                                // Accept: application/sdp.
                                sender.sendRequest(sender.buildRequest(2, str3, ImmutableMap.of("Accept", "application/sdp"), uri));
                                return;
                            }
                            case 5:
                                callback.completeSeek();
                                break;
                            case 6: {
                                String range = headers.b("Range");
                                // A missing Range header falls back to PlayRange.DEFAULT, whose
                                // startMs is passed on below.
                                rtsp.PlayRange rangeDuration = range == null ? rtsp.PlayRange.DEFAULT : rtsp.PlayRange.parse(range);
                                ImmutableList trackTimings;
                                try {
                                    String rtpInfo = headers.b("RTP-Info");
                                    // An absent or unparsable RTP-Info falls back to an empty list.
                                    if (rtpInfo == null) {
                                        trackTimings = ImmutableList.of();
                                    } else {
                                        trackTimings = v1.f0_2.a(client.G, rtpInfo);
                                    }
                                } catch (n0_2 unused2) {
                                    trackTimings = ImmutableList.of();
                                }
                                ImmutableList list2s = ImmutableList.copyOf(trackTimings);
                                int i3 = client.N;
                                // Code 6 requires state N to be 1 or 2 and then sets it to 2; any
                                // other value fails checkState with an uncaught
                                // IllegalStateException.
                                Assertions.checkState(i3 == 1 || i3 == 2);
                                client.N = 2;
                                // The delayed runnable m_2 is created only once per client and
                                // posted after half of K; for example K of 60000 gives 30000. B
                                // guards against posting it twice.
                                if (client.L == null) {
                                    long j2 = client.K / 2L;
                                    v1.m_2 mVar = new v1.m_2(client, j2);
                                    client.L = mVar;
                                    if (!mVar.B) {
                                        mVar.B = true;
                                        mVar.z.postDelayed(mVar, j2);
                                    }
                                }
                                client.R = -9223372036854775807L;
                                client.A.d(f1.k0_2.N(rangeDuration.startMs), list2s);
                                break;
                            }
                            case 10: {
                                String session = headers.b("Session");
                                String transport = headers.b("Transport");
                                // Code 10 needs both Session and Transport; a missing one throws
                                // n0_2, which the catch below turns into an error on the client.
                                if (session != null && transport != null) {
                                    h2.n0_2 sessionHeader = v1.c0_2.c(session);
                                    Assertions.checkState(client.N != -1);
                                    // N becomes 1, and J and K take the session id and the value z
                                    // parsed from the Session header; K later sets the delay used
                                    // for code 6.
                                    client.N = 1;
                                    client.J = (String) sessionHeader.A;
                                    client.K = sessionHeader.z;
                                    client.g();
                                    break;
                                } else {
                                    throw n0_2.b("Missing mandatory session or transport header", null);
                                }
                            }
                            default:
                                throw new IllegalStateException();
                        }
                        return;
                    case 401:
                        if (client.I != null && !client.P) {
                            ImmutableList list2s = headers.a.get(v1.p_2.a("WWW-Authenticate"));
                            if (list2s.isEmpty()) {
                                throw n0_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // The loop keeps the first challenge whose parsed z is 2; if none has
                            // it, M ends as the last one parsed, so z values 1 then 1 also leave
                            // the second.
                            int i6 = 0;
                            while (true) {
                                if (i6 < list2s.size()) {
                                    client.M = v1.c0_2.e((String) list2s.get(i6));
                                    if (client.M.z == 2) {
                                        break;
                                    } else {
                                        i6++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            sender.retryLastRequest();
                            client.P = true;
                            return;
                        }
                        v1.n_2.a(client, new androidx.datastore.preferences.protobuf.n_2(v1.c0_2.g(i) + " " + parseInt));
                        break;
                    case 461: {
                        String message = v1.c0_2.g(i) + " " + parseInt;
                        String transport = request.c.b("Transport");
                        transport.getClass();
                        // Only a code-10 request whose Transport header lacks TCP produces v1.v_2;
                        // every other 461 is reported as n_2.
                        if (i != 10 || transport.contains("TCP")) {
                            v1.n_2.a(client, new androidx.datastore.preferences.protobuf.n_2(message));
                            return;
                        }
                        v1.n_2.a(client, new v1.v_2(message));
                        return;
                    }
                    case 301:
                    case 302: {
                        if (client.N != -1) {
                            client.N = 0;
                        }
                        String location = headers.b("Location");
                        if (location == null) {
                            logger.onSessionError("Redirection without new location.", null);
                            return;
                        }
                        Uri newDestination = Uri.parse(location);
                        client.G = newDestination;
                        h9.c_2 rtspLocation = v1.c0_2.d(newDestination);
                        if (rtspLocation != null) {
                            client.I = rtspLocation;
                        }
                        Uri u = client.G;
                        String str8 = client.J;
                        sender.getClass();
                        sender.sendRequest(sender.buildRequest(2, str8, ImmutableMap.of("Accept", "application/sdp"), u));
                        return;
                    }
                    default:
                        v1.n_2.a(client, new androidx.datastore.preferences.protobuf.n_2(v1.c0_2.g(i) + " " + parseInt));
                        break;
                }
            } catch (n0_2 | IllegalArgumentException e) {
                v1.n_2.a(client, new androidx.datastore.preferences.protobuf.n_2(e));
                return;
            }
        } else {
            // A start line that is not a response must match the request pattern; its method and
            // URI groups are parsed only as checks, and their results are discarded.
            Matcher rtspMessage = v1.c0_2.a.matcher((CharSequence) list2.get(0));
            boolean matches2 = rtspMessage.matches();
            Assertions.checkArgument(matches2);
            String str9 = rtspMessage.group(1);
            str9.getClass();
            v1.c0_2.a(str9);
            String str10 = rtspMessage.group(2);
            str10.getClass();
            Uri.parse(str10);
            int indexOf2 = list2.indexOf("");
            Assertions.checkArgument(indexOf2 > 0);
            List subList2 = list2.subList(1, indexOf2);
            v1.o_2 headerBuilder2 = new v1.o_2();
            headerBuilder2.b(subList2);
            v1.p_2 headers2 = new v1.p_2(headerBuilder2);
            Joiner sdpInfo2 = Joiner.on(v1.c0_2.h);
            sdpInfo2.join(list2.subList(indexOf2 + 1, list2.size()));
            String str12 = headers2.b("CSeq");
            str12.getClass();
            int i8 = Integer.parseInt(str12);
            v1.n_2 rtspClient = (v1.n_2) sender.second;
            // The reply copies the request's CSeq and adds headers from rtspClient.B and session
            // J; its status is fixed at 405 with an empty body.
            v1.o_2 responseHeaderBuilder = new v1.o_2(i8, rtspClient.B, rtspClient.J);
            app.util.MultiRoleHolder response = new app.util.MultiRoleHolder(405, new v1.p_2(responseHeaderBuilder), "");
            v1.p_2 responseHeaders = (v1.p_2) response.first;
            int status = response.number;
            // checkArgument requires CSeq on the reply headers; the switch turns the status into
            // its reason phrase, so 405 yields "RTSP/1.0 405 Method Not Allowed".
            Assertions.checkArgument(responseHeaders.b("CSeq") != null);
            ImmutableList.Builder lineBuilder = ImmutableList.builder();
            String reason;
            switch (status) {
                case 200:
                    reason = "OK";
                    break;
                case 461:
                    reason = "Unsupported Transport";
                    break;
                case 500:
                    reason = "Internal Server Error";
                    break;
                case 505:
                    reason = "RTSP Version Not Supported";
                    break;
                case 301:
                    reason = "Move Permanently";
                    break;
                case 302:
                    reason = "Move Temporarily";
                    break;
                case 400:
                    reason = "Bad Request";
                    break;
                case 401:
                    reason = "Unauthorized";
                    break;
                case 404:
                    reason = "Not Found";
                    break;
                case 405:
                    reason = "Method Not Allowed";
                    break;
                case 454:
                    reason = "Session Not Found";
                    break;
                case 455:
                    reason = "Method Not Valid In This State";
                    break;
                case 456:
                    reason = "Header Field Not Valid";
                    break;
                case 457:
                    reason = "Invalid Range";
                    break;
                default:
                    reason = null;
                    break;
            }
            ImmutableList responseLines;
            // An unlisted status throws IllegalArgumentException.
            if (reason == null) {
                throw new IllegalArgumentException();
            } else {
                String unused = f1.k0_2.a;
                Locale locale = Locale.US;
                lineBuilder.add("RTSP/1.0 " + status + " " + reason);
                ImmutableListMultimap headerMap = responseHeaders.a;
                // Each header value becomes its own "name: value" line, in the multimap's key
                // order, followed by an empty line and the body.
                Iterator iterator = headerMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String str5 = (String) iterator.next();
                    ImmutableList values = headerMap.get(str5);
                    for (int i12 = 0; i12 < values.size(); i12++) {
                        lineBuilder.add(String.format(Locale.US, "%s: %s", new Object[]{str5, values.get(i12)}));
                    }
                }
                lineBuilder.add("");
                lineBuilder.add((String) response.second);
                responseLines = lineBuilder.build();
            }
            rtspClient.H.g(responseLines);
            // sender.number is raised to at least one above the received CSeq; for example 3 and
            // an incoming CSeq of 7 give 8, while 9 stays 9.
            sender.number = Math.max(sender.number, i8 + 1);
        }
    }

}
