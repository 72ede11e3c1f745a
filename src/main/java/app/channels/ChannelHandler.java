/*
 * Bridges Flutter method-channel calls and several library callbacks to Android services through
 * one final class that implements many small interfaces. The integer variant picks the behaviour,
 * and the single target object is cast to whatever type that behaviour needs. onMethodCall routes
 * by variant to these groups: ringtone and vibration alerts, a badge count, audio output routing,
 * background-blur processors, file and URL actions, noise suppression, a call tone, and
 * screen-projection watching. The other entry points cover view class matching, a scaled time
 * computation, key-event replies, a gzip JSON HTTP upload and Task continuations. Mutable state
 * lives in the target objects and static holders, so a variant must always be paired with the
 * matching target type or the first cast throws ClassCastException.
 */
package app.channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import callbacks.ResultCallback;

import app.media.DispatchRunnable;

import app.platform.AlertPlayer;
import app.platform.AudioProcessingHolder;
import app.platform.BackgroundBlurProcessor;
import app.platform.BlurGlSetup;
import app.platform.BlurTask;
import app.platform.ChatFileSaver;
import app.platform.PlaybackState;
import app.platform.ProjectionCallback;
import app.platform.ProjectionRegistry;
import app.platform.ProjectionSession;
import app.platform.ReadyNotifier;
import app.platform.StateHolder;
import app.platform.ChatChannelHandler;
import app.platform.ThermalStatusListener;
import app.platform.ToneHolder;
import app.platform.VideoProcessorManager;

import app.recording.CallbackRouter;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.OrientationAwareScreenCapturer;
import com.cloudwebrtc.webrtc.audio.AudioProcessingAdapter;
import com.cloudwebrtc.webrtc.audio.AudioProcessingController;
import com.cloudwebrtc.webrtc.utils.EglUtils;
import com.cloudwebrtc.webrtc.video.LocalVideoTrack;
import com.google.android.gms.internal.measurement.ic_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f1.k0_2;
import f1.v_2;

import g1.w_2;

import h2.y;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.channels.a_2;
import app.channels.i_2;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import m.h3_2;

import o3.d0_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;

import supplier.CompatHelper;

import t6.n_2;
import t6.p0_2;


import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.RnnoiseProcessor;

import w0.j0_2;

import z1.a0_2;

/**
 * Each instance is fixed at construction to one variant and one target, and only the interface
 * method matching that pair can run without a cast failure. The variant numbers used here are 1, 2
 * and 3 in then, 6 in c, and 15 to 21 in onMethodCall, where every other value falls to the
 * screen-projection branch.
 */
public final class ChannelHandler implements f1.k_2, Continuation, h2.i_2, w_2, rc.c_2, BasicMessageChannel.Reply, MethodChannel.MethodCallHandler, io.flutter.util.ViewUtils.ViewVisitor {
    // Selects which of the bundled behaviours this instance performs.
    public final int variant;
    /**
     * Held as Object because its type depends on the role: Class[] for a, y for b, d0_2 for c,
     * w1.h_2 for invoke, a ChannelHandler for reply, s6.b_2 for e, and the per-variant types cast in
     * onMethodCall and q.
     */
    public final Object target;

    /**
     * Only data is kept, as the target with variant 0, which is the pairing invoke expects because
     * it casts target to w1.h_2. The other four arguments are not stored.
     */
    public ChannelHandler(a_2 owner, a0_2 info, w1.h_2 data, IOException error, boolean canceled) {
        this.variant = 0;
        this.target = data;
    }

    /**
     * This is the general form: the caller chooses the variant and must pass a target whose
     * runtime type matches what that variant's method casts to.
     */
    public ChannelHandler(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public boolean a(View view) {
        // This method returns true as soon as the view is an instance of any class in the target
        // array, subclasses included, and false for an empty array. The order of the array only
        // changes how early the loop stops.
        for (Class cls : (Class[]) this.target) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long b(long timeUs) {
        y metadata = (y) this.target;
        // The multiplication runs in long before the division, so sub-second precision survives.
        // For example, timeUs 500000 with e 48000 gives 24000. That value is then passed to k0_2.k
        // together with the bounds 0 and j - 1.
        return k0_2.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    @Override
    public void c(long timeUs, v_2 data) {
        // Variant 6 calls h2.b_2.g and every other variant calls h2.b_2.h. Both receive the same
        // time, data and the c field of the d0_2 target.
        switch (this.variant) {
            case 6:
                h2.b_2.g(timeUs, data, ((d0_2) this.target).c);
                break;
            default:
                h2.b_2.h(timeUs, data, ((d0_2) this.target).c);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        w1.h_2 data = (w1.h_2) this.target;
        i_2 receiver = (i_2) listener;
        // This copies the z field of the stored w1.h_2 into the w field of the listener, which
        // must be an i_2 or the cast above throws.
        receiver.w = data.z;
    }

    @Override
    public void reply(Object reply) {
        // A null reply, a reply without a boolean "handled" entry, or a non-boolean value all
        // leave handled false, so the event counts as unhandled. The JSON error is logged and not
        // rethrown. The target here is another ChannelHandler, whose own target receives the
        // result.
        boolean handled = false;
        ChannelHandler channelHandler = (ChannelHandler) this.target;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((he.f_2) channelHandler.target).c(handled);
    }

    /**
     * The request is sent as a gzip-compressed JSON POST and the outcome is folded into a ga.h_2
     * of status code, optional redirect URL and a long taken from the body. A connect or
     * unknown-host failure gives 500. A w9.b_2 or IOException while writing gives 400. A 301, 302
     * or 307 response gives the Location URL. Any other non-200 code is returned as is, and 200
     * parses the body. Other exceptions propagate unchanged.
     */
    public ga.h_2 e(h3_2 request) throws IOException {
        try {
            s6.b_2 backend = (s6.b_2) this.target;
            URL url = (URL) request.A;
            String tag = "TRuntime." + "CctTransportBackend";
            // Level 4 is Log.INFO, so the URL is only formatted and logged when that tag is
            // enabled at INFO or lower.
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // The connect wait is fixed at 30 seconds, while the read timeout comes from the
            // backend's g field.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.g);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed automatically, so a 3xx status reaches the check below
            // and the caller gets the Location URL to retry against.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // This header must match the GZIPOutputStream wrapping below. The Accept-Encoding
            // header lets the server compress its reply, which the response branch unwraps only
            // when the server says gzip.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            // The API key header is sent only when request.C is non-null. A null key means no
            // header at all, not an empty one.
            String apiKey = (String) request.C;
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    // The layering is text writer, then gzip, then the connection stream. Closing
                    // the gzip stream writes the gzip trailer, and that must happen before
                    // getResponseCode sends the request, or the server would get a truncated body.
                    OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        j0_2 encoderHolder = backend.a;
                        n_2 payload = (n_2) request.B;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        y9.d_2 encoderConfig = (y9.d_2) encoderHolder.A;
                        // The encoder is built from four settings read from the config held in
                        // backend.a's A field, and then it writes the payload taken from
                        // request.B.
                        y9.e_2 encoder = new y9.e_2(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                        encoder.h(payload);
                        encoder.j();
                        // The BufferedWriter itself is never closed, so any text still buffered
                        // must be pushed down by this flush before the gzip stream is closed
                        // below.
                        encoder.b.flush();
                    } catch (Throwable th) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                    }
                    throw th;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                CompatHelper.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new ga.h_2(500, null, 0L);
            } catch (w9.b_2 | IOException e) {
                CompatHelper.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new ga.h_2(400, null, 0L);
            }
            // getResponseCode sends the buffered request and blocks until the status line arrives
            // or the read timeout expires.
            int responseCode = httpURLConnection.getResponseCode();
            String statusTag = "TRuntime." + "CctTransportBackend";
            if (Log.isLoggable(statusTag, 4)) {
                Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
            }
            CompatHelper.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
            CompatHelper.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
            // Only 301, 302 and 307 are treated as redirects. A 303 or 308, for example, falls
            // into the non-200 branch and is returned without a URL.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                // For example, a 404 returns (404, null, 0) without reading the body.
                if (responseCode != 200) {
                    return new ga.h_2(responseCode, null, 0L);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                ga.h_2 response;
                try {
                    // The body is unwrapped only when the response header says gzip. Otherwise the
                    // raw stream is read as plain text.
                    InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                    try {
                        // p0_2.a parses the whole reader, and only its a field is kept as the
                        // third value of the result. A parse failure propagates after both streams
                        // are closed.
                        long nextRequestMillis = p0_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a;
                        response = new ga.h_2(responseCode, null, nextRequestMillis);
                    } catch (Throwable th) {
                        if (gZIPInputStream != null) {
                            try {
                                gZIPInputStream.close();
                            } catch (Throwable suppressed) {
                                th.addSuppressed(suppressed);
                            }
                        }
                        throw th;
                    }
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                    }
                    throw th;
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return response;
            }
            // A redirect without a Location header, or one with a malformed value, makes new URL
            // throw. The outer catch rethrows that instead of returning a result.
            String headerField = httpURLConnection.getHeaderField("Location");
            return new ga.h_2(responseCode, new URL(headerField), 0L);
        } catch (Throwable th) {
            // Every Throwable, checked ones included, leaves unchanged, because sneakyThrow
            // rethrows the same object.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result methodResultArgs) {
        // One try block wraps every branch, so checked exceptions such as the InterruptedException
        // from latch.await can escape without being declared. The ok flag starts false, and each
        // branch that answers with a boolean sets it only on success.
        try {
            boolean ok = false;
            switch (this.variant) {
                case 15: {
                    AlertPlayer alertPlayer = (AlertPlayer) this.target;
                    Context context = alertPlayer.context;
                    AudioManager audioManager = alertPlayer.audioManager;
                    String methodName = methodCall.method;
                    // Each branch compares the hash first and then confirms with equals, so a
                    // different name with a colliding hash still falls through to notImplemented.
                    int hashCode = methodName.hashCode();
                    if (hashCode == -1109466588) {
                        if (methodName.equals("startRingtone")) {
                            // A missing "meet" argument counts as true, so the bundled tone is
                            // preferred by default.
                            Boolean meet = (Boolean) methodCall.argument("meet");
                            boolean useMeetTone = meet != null ? meet.booleanValue() : true;
                            // If a ringtone or vibration is already active, the call succeeds
                            // without restarting anything, which makes repeated start calls
                            // idempotent.
                            if (alertPlayer.activeRingtone != null || alertPlayer.vibrating) {
                                ok = true;
                            } else {
                                // Ringer mode 0 is silent: nothing plays and the reply is false.
                                // Mode 1 is vibrate, which skips the ringtone block but still
                                // vibrates. Mode 2 is normal, which plays the ringtone and also
                                // vibrates.
                                int ringerMode = audioManager.getRingerMode();
                                if (ringerMode != 0) {
                                    // Usage 6 is AudioAttributes.USAGE_NOTIFICATION_RINGTONE and
                                    // content type 4 is CONTENT_TYPE_SONIFICATION. The same
                                    // attributes are reused for the vibration below.
                                    AudioAttributes build = new AudioAttributes.Builder().setUsage(6).setContentType(4).build();
                                    if (ringerMode == 2) {
                                        try {
                                            // Bundled ringtone resource of this app.
                                            Uri uri = useMeetTone ? Uri.parse("android.resource://" + context.getPackageName() + "/2131623939") : null;
                                            // When meet is false, uri starts null and the system
                                            // default ringtone (type 1) is used. If that is also
                                            // null, no ringtone plays but vibration is still
                                            // tried.
                                            if (uri != null || (uri = RingtoneManager.getDefaultUri(1)) != null) {
                                                Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
                                                if (ringtone != null) {
                                                    ringtone.setAudioAttributes(build);
                                                    int sdkInt = Build.VERSION.SDK_INT;
                                                    // The API level is read once and used twice. From 28
                                                    // on, the ringtone is passed to e_2.t before
                                                    // playing. Below 28, stopTask is posted to run 500
                                                    // ms after play starts.
                                                    if (sdkInt >= 28) {
                                                        com.cloudwebrtc.webrtc.audio.e_2.t(ringtone);
                                                    }
                                                    alertPlayer.activeRingtone = ringtone;
                                                    ringtone.play();
                                                    if (sdkInt < 28) {
                                                        alertPlayer.handler.postDelayed(alertPlayer.stopTask, 500L);
                                                    }
                                                }
                                            }
                                        } catch (RuntimeException unused) {
                                            alertPlayer.activeRingtone = null;
                                        }
                                    }
                                    Vibrator vibrator = alertPlayer.getVibrator();
                                    if (vibrator != null && vibrator.hasVibrator()) {
                                        try {
                                            // Repeat index 0 makes the waveform loop from its
                                            // start until it is cancelled. The vibrating flag
                                            // records that so stopAlerts and later start calls
                                            // know about it.
                                            vibrator.vibrate(VibrationEffect.createWaveform(AlertPlayer.VIBRATION_PATTERN, 0), build);
                                            alertPlayer.vibrating = true;
                                        } catch (RuntimeException unused) {
                                            alertPlayer.vibrating = false;
                                        }
                                    }
                                    // Once the ringer is not silent the reply is true, even if
                                    // both the ringtone and the vibration failed or were
                                    // unavailable.
                                    ok = true;
                                }
                            }
                            methodResultArgs.success(Boolean.valueOf(ok));
                            return;
                        }
                    } else if (hashCode == 94631228) {
                        if (methodName.equals("chime")) {
                            // The chime plays only in normal ringer mode. Vibrate and silent modes
                            // reply false.
                            if (audioManager.getRingerMode() == 2) {
                                try {
                                    // The chime uses the ringtone field, not activeRingtone, so it
                                    // never blocks or replaces a ringing alert. Only the previous
                                    // chime is stopped.
                                    Ringtone previous = alertPlayer.ringtone;
                                    if (previous != null) {
                                        previous.stop();
                                    }
                                    // Type 2 is the default notification sound, and usage 5 below
                                    // is USAGE_NOTIFICATION. The reply is true only when a chime
                                    // actually started.
                                    Uri defaultUri = RingtoneManager.getDefaultUri(2);
                                    if (defaultUri != null) {
                                        Ringtone chime = RingtoneManager.getRingtone(context, defaultUri);
                                        if (chime != null) {
                                            chime.setAudioAttributes(new AudioAttributes.Builder().setUsage(5).setContentType(4).build());
                                            alertPlayer.ringtone = chime;
                                            chime.play();
                                            ok = true;
                                        }
                                    }
                                } catch (RuntimeException unused) {
                                }
                            }
                            methodResultArgs.success(Boolean.valueOf(ok));
                            return;
                        }
                    } else if (hashCode == 1885111748 && methodName.equals("stopRingtone")) {
                        // Both the ringtone and the vibration are stopped through stopAlerts, and
                        // the reply carries no value.
                        alertPlayer.stopAlerts();
                        methodResultArgs.success(null);
                        return;
                    }
                    methodResultArgs.notImplemented();
                    return;
                }
                case 16: {
                    BadgeTarget badgeHolder = (BadgeTarget) this.target;
                    if (methodCall.method.equals("setBadge")) {
                        // The value is read as Number, so an int or a long from Dart is accepted,
                        // and intValue truncates it. A missing count becomes 0.
                        Number count = (Number) methodCall.argument("count");
                        int intValue = (count == null ? Integer.valueOf(0) : count).intValue();
                        supplier.PayloadUtils.updateBadge(badgeHolder.context, intValue);
                        methodResultArgs.success(null);
                    } else {
                        methodResultArgs.notImplemented();
                    }
                    return;
                }
                case 17: {
                    ic_2 deviceRouter = (ic_2) this.target;
                    String methodName = methodCall.method;
                    int hashCode2 = methodName.hashCode();
                    if (hashCode2 != -906021636) {
                        if (hashCode2 != 108404047) {
                            // "current" replies with whatever deviceRouter.m() returns.
                            if (hashCode2 == 1126940025 && methodName.equals("current")) {
                                methodResultArgs.success(deviceRouter.m());
                                return;
                            }
                        } else if (methodName.equals("reset")) {
                            methodResultArgs.success(null);
                            return;
                        }
                    } else if (methodName.equals("select")) {
                        // A missing id becomes "", which only matches a device whose computed id
                        // is also "".
                        String id = (String) methodCall.argument("id");
                        if (id == null) {
                            id = "";
                        }
                        AudioManager audioManager = (AudioManager) deviceRouter.A;
                        Iterable availableCommunicationDevices;
                        // From API 31 the candidates are the communication devices. Below that,
                        // getDevices(2), where 2 is GET_DEVICES_OUTPUTS, lists all output devices.
                        if (Build.VERSION.SDK_INT >= 31) {
                            availableCommunicationDevices = audioManager.getAvailableCommunicationDevices();
                        } else {
                            availableCommunicationDevices = ArraysKt.asList(audioManager.getDevices(2));
                        }
                        AudioDeviceInfo selected = null;
                        Iterator it = availableCommunicationDevices.iterator();
                        while (it.hasNext()) {
                            AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) it.next();
                            // Each device's id is computed by ic_2.h from the device and its type
                            // string from ic_2.j. A device whose type maps to null never matches.
                            // The first match wins.
                            String type = ic_2.j(audioDeviceInfo.getType());
                            if (Intrinsics.areEqual(type != null ? ic_2.h(audioDeviceInfo, type) : null, id)) {
                                selected = audioDeviceInfo;
                                break;
                            }
                        }
                        if (selected != null) {
                            // On API 31+, ok is whatever setCommunicationDevice returns. On older
                            // versions the type string picks the speaker, Bluetooth SCO or
                            // neither, and the result is always treated as success.
                            if (Build.VERSION.SDK_INT >= 31) {
                                ok = audioManager.setCommunicationDevice(selected);
                            } else {
                                String type = ic_2.j(selected.getType());
                                // Switching to the speaker turns SCO off before enabling
                                // speakerphone. The Bluetooth branch does the reverse, and every
                                // other type turns both off. After each switch, deviceRouter.d()
                                // is called.
                                if (Intrinsics.areEqual(type, "speaker")) {
                                    audioManager.stopBluetoothSco();
                                    audioManager.setBluetoothScoOn(false);
                                    audioManager.setSpeakerphoneOn(true);
                                } else if (Intrinsics.areEqual(type, "bluetooth")) {
                                    audioManager.setSpeakerphoneOn(false);
                                    audioManager.startBluetoothSco();
                                    audioManager.setBluetoothScoOn(true);
                                } else {
                                    audioManager.stopBluetoothSco();
                                    audioManager.setBluetoothScoOn(false);
                                    audioManager.setSpeakerphoneOn(false);
                                }
                                deviceRouter.d();
                                ok = true;
                            }
                        }
                        if (ok) {
                            methodResultArgs.success(null);
                            return;
                        } else {
                            // When no device matched or the switch failed, the Flutter side gets
                            // error code "route_failed", with a message that ends with the
                            // requested id.
                            methodResultArgs.error("route_failed", "Không đổi được đầu ra ".concat(id), null);
                            return;
                        }
                    }
                    methodResultArgs.notImplemented();
                    return;
                }
                case 18: {
                    VideoProcessorManager videoProcessorManager = (VideoProcessorManager) this.target;
                    // Every method in this group reads trackId, and a missing value becomes "".
                    String trackId = (String) methodCall.argument("trackId");
                    if (trackId == null) {
                        trackId = "";
                    }
                    String methodName = methodCall.method;
                    int hashCode3 = methodName.hashCode();
                    if (hashCode3 != -1407259067) {
                        if (hashCode3 != -1335224429) {
                            if (hashCode3 == -783669992 && methodName.equals("capability")) {
                                ResultCallback resultCallback = new ResultCallback(methodResultArgs, 9);
                                // When the device does not support blur, the answer is false and
                                // the shared model state is not touched.
                                if (!((Boolean) videoProcessorManager.supported.getValue()).booleanValue()) {
                                    resultCallback.invoke(Boolean.FALSE);
                                    return;
                                }
                                // Once the model state is READY, the answer is true without
                                // queuing anything.
                                Handler handler = StateHolder.mainHandler;
                                Context context = videoProcessorManager.context;
                                PlaybackState playbackState = StateHolder.state;
                                if (playbackState == PlaybackState.READY) {
                                    resultCallback.invoke(Boolean.TRUE);
                                    return;
                                }
                                // Otherwise the same CallbackRouter, sharing a BooleanRef flag, is
                                // both added to the pending list and posted to run after 3000 ms
                                // on the main handler. This gives every waiting caller a timed
                                // path as well as the completion path.
                                Ref.BooleanRef flag = new Ref.BooleanRef();
                                CallbackRouter callbackRouter = new CallbackRouter(7, flag, resultCallback);
                                StateHolder.pendingCallbacks.add(callbackRouter);
                                StateHolder.mainHandler.postDelayed(new DispatchRunnable(callbackRouter, 15), 3000L);
                                // When initialisation is already running, this caller only waits.
                                // Only the first caller to see a state other than READY or PENDING
                                // starts it.
                                if (playbackState == PlaybackState.PENDING) {
                                    return;
                                }
                                // The state is set to PENDING before init is kicked off, so calls
                                // arriving meanwhile join the pending list instead of starting a
                                // second initialisation.
                                StateHolder.state = PlaybackState.PENDING;
                                Context applicationContext = context.getApplicationContext();
                                try {
                                    // q8.a_2.a is started on the application context, and its
                                    // completion is handled by ChatChannelHandler. A synchronous
                                    // throw is logged and ReadyNotifier(false) is posted to the
                                    // main handler.
                                    q8.a_2.a(applicationContext).addOnCompleteListener(new ChatChannelHandler(applicationContext));
                                    return;
                                } catch (Throwable th) {
                                    Log.w("BackgroundBlur", "TfLite init threw", th);
                                    StateHolder.mainHandler.post(new ReadyNotifier(false));
                                    return;
                                }
                            }
                        } else if (methodName.equals("detach")) {
                            // Detach always replies success, whether or not a processor existed
                            // for the track.
                            videoProcessorManager.removeProcessor(trackId);
                            methodResultArgs.success(null);
                            return;
                        }
                    } else if (methodName.equals("attach")) {
                        // Attaching needs both blur support and StateHolder.available.
                        // Otherwise the reply is false.
                        if (((Boolean) videoProcessorManager.supported.getValue()).booleanValue() && StateHolder.available) {
                            // An unknown trackId leaves ok false, so the reply is false.
                            LocalVideoTrack findLocalVideoTrack = videoProcessorManager.findLocalVideoTrack(trackId);
                            if (findLocalVideoTrack != null) {
                                // Drop processors whose track no longer exists.
                                Iterable keySet = videoProcessorManager.processors.keySet();
                                // Stale keys are collected first and removed afterwards, because
                                // removing entries while iterating keySet would throw
                                // ConcurrentModificationException.
                                ArrayList staleKeys = new ArrayList();
                                for (Object key : keySet) {
                                    if (videoProcessorManager.findLocalVideoTrack((String) key) == null) {
                                        staleKeys.add(key);
                                    }
                                }
                                int size = staleKeys.size();
                                int index = 0;
                                while (index < size) {
                                    Object key = staleKeys.get(index);
                                    index++;
                                    videoProcessorManager.removeProcessor((String) key);
                                }
                                // A track that already has a processor counts as attached and
                                // replies true without building a second one.
                                if (!videoProcessorManager.processors.containsKey(trackId)) {
                                    BackgroundBlurProcessor processor = new BackgroundBlurProcessor(Objects.requireNonNull(videoProcessorManager.context), trackId, findLocalVideoTrack, new CallbackRouter(6, videoProcessorManager, trackId));
                                    EglBase.Context eglContext = null;
                                    // Any failure looking up the root EGL context is swallowed. A
                                    // null context leaves ok false and the GL thread unstarted.
                                    try {
                                        eglContext = EglUtils.getRootEglBaseContext();
                                    } catch (Throwable unused) {
                                    }
                                    if (eglContext != null) {
                                        // The thread must be started before getLooper, which
                                        // blocks until the looper exists. The Handler then runs
                                        // work on that GL thread.
                                        processor.glThread.start();
                                        processor.glHandler = new Handler(processor.glThread.getLooper());
                                        AtomicBoolean initialized = new AtomicBoolean(false);
                                        CountDownLatch latch = new CountDownLatch(1);
                                        // GL setup runs on the GL thread while this caller waits
                                        // up to 1000 ms. A timeout, or setup reporting failure
                                        // through initialized, releases the processor and replies
                                        // false.
                                        processor.glHandler.post(new BlurGlSetup(eglContext, processor, initialized, latch, 10));
                                        if (!latch.await(1000L, TimeUnit.MILLISECONDS) || !initialized.get()) {
                                            processor.release();
                                        } else {
                                            // Only after setup succeeds is the processor enabled
                                            // and BlurTask(processor, 1) handed to its executor.
                                            processor.enabled = true;
                                            processor.executor.execute(new BlurTask(processor, 1));
                                            Context processorContext = processor.context;
                                            // From API 29 a thermal status listener is added on
                                            // the main executor and kept in
                                            // processor.thermalListener. Older versions get no
                                            // thermal listener.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                PowerManager powerManager = processorContext.getSystemService(PowerManager.class);
                                                if (powerManager != null) {
                                                    ThermalStatusListener thermalStatusListener = new ThermalStatusListener(processor);
                                                    powerManager.addThermalStatusListener(processorContext.getMainExecutor(), thermalStatusListener);
                                                    processor.thermalListener = thermalStatusListener;
                                                }
                                            }
                                            // The processor is added to the track and recorded in
                                            // the map only after full setup, so a failed attach
                                            // leaves the map unchanged.
                                            findLocalVideoTrack.addProcessor(processor);
                                            videoProcessorManager.processors.put(trackId, processor);
                                            ok = true;
                                        }
                                    }
                                } else {
                                    ok = true;
                                }
                            }
                        }
                        methodResultArgs.success(Boolean.valueOf(ok));
                        return;
                    }
                    methodResultArgs.notImplemented();
                    return;
                }
                case 19: {
                    ChatFileSaver chatFileSaver = (ChatFileSaver) this.target;
                    MainActivity mainActivity = chatFileSaver.activity;
                    String methodName = methodCall.method;
                    switch (methodName.hashCode()) {
                        case -1369988438: {
                            if (!methodName.equals("noBackupDir")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            // The name must fully match NAME_PATTERN, or the reply is "bad_name".
                            // An existing directory is returned as is. mkdirs failing on a missing
                            // directory gives "io_failed".
                            String name = (String) methodCall.argument("name");
                            if (name != null && ChatFileSaver.NAME_PATTERN.matches(name)) {
                                File file = new File(mainActivity.getNoBackupFilesDir(), name);
                                if (!file.isDirectory() && !file.mkdirs()) {
                                    methodResultArgs.error("io_failed", null, null);
                                    return;
                                }
                                String absolutePath = file.getAbsolutePath();
                                methodResultArgs.success(absolutePath);
                                return;
                            }
                            methodResultArgs.error("bad_name", null, null);
                            return;
                        }
                        case -1263203643: {
                            if (!methodName.equals("openUrl")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            String url = (String) methodCall.argument("url");
                            // Only an allowlisted scheme-and-shape pair sets an action. Anything
                            // else, including a null url or a missing scheme, leaves action null
                            // and replies "bad_url". The scheme is lowercased first, so "HTTPS" is
                            // accepted too.
                            Uri uri = url != null ? Uri.parse(url) : null;
                            String action = null;
                            if (url != null && uri != null) {
                                String scheme = uri.getScheme();
                                String lowerCase = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                                if (lowerCase != null) {
                                    switch (lowerCase.hashCode()) {
                                        case -1081572750:
                                            // mailto and tel are accepted only without a '?'
                                            // anywhere in the string. For example, "tel:123"
                                            // dials, while "tel:123?x" is rejected.
                                            if (lowerCase.equals("mailto") && !StringsKt.contains(url, '?', false)) {
                                                action = "android.intent.action.SENDTO";
                                            }
                                            break;
                                        case -1081306052:
                                            // A market URL must fully match MARKET_URL. An https
                                            // URL only needs a non-empty host.
                                            if (lowerCase.equals("market") && ChatFileSaver.MARKET_URL.matches(url)) {
                                                action = "android.intent.action.VIEW";
                                            }
                                            break;
                                        case 114715:
                                            if (lowerCase.equals("tel") && !StringsKt.contains(url, '?', false)) {
                                                action = "android.intent.action.DIAL";
                                            }
                                            break;
                                        case 99617003:
                                            if (lowerCase.equals("https")) {
                                                String host = uri.getHost();
                                                if (host != null && host.length() != 0) {
                                                    action = "android.intent.action.VIEW";
                                                }
                                            }
                                            break;
                                        // The app's own custom scheme is accepted only for listed
                                        // hosts. Each host has its own rules on path, query,
                                        // fragment, user info and port, where port -1 means no
                                        // port was given.
                                        case -902003224: {
                                            if (!lowerCase.equals("vn.brirobex.app")) {
                                                break;
                                            }
                                            boolean allowed = false;
                                            // The authorize host needs an empty path and no
                                            // fragment. Its query is not checked. For example,
                                            // "…://authorize" passes, but "…://authorize/x" fails
                                            // because its path is "/x".
                                            if (Intrinsics.areEqual(uri.getHost(), "authorize")) {
                                                String path = uri.getPath();
                                                if ((path == null || path.length() == 0) && uri.getFragment() == null) {
                                                    allowed = true;
                                                }
                                            }
                                            // listing and member reject any query, fragment, user
                                            // info or explicit port, and their path must match the
                                            // host's pattern. A null path is tested as "".
                                            if (!allowed && Intrinsics.areEqual(uri.getHost(), "listing") && uri.getQuery() == null && uri.getFragment() == null && uri.getUserInfo() == null && uri.getPort() == -1) {
                                                String path = uri.getPath();
                                                allowed = ChatFileSaver.LISTING_PATH.matches(path == null ? "" : path);
                                            }
                                            if (!allowed && Intrinsics.areEqual(uri.getHost(), "member") && uri.getQuery() == null && uri.getFragment() == null && uri.getUserInfo() == null && uri.getPort() == -1) {
                                                String path = uri.getPath();
                                                allowed = ChatFileSaver.MEMBER_PATH.matches(path == null ? "" : path);
                                            }
                                            // chot, bikip and customer reject a query and must
                                            // match their path pattern. lead needs the exact path
                                            // "/new", with either no encoded query or one that
                                            // fully matches LEAD_QUERY.
                                            if (!allowed && uri.getFragment() == null && uri.getUserInfo() == null && uri.getPort() == -1) {
                                                String path = uri.getPath();
                                                String host = uri.getHost();
                                                if (path != null && host != null) {
                                                    switch (host.hashCode()) {
                                                        case 3052810:
                                                            allowed = host.equals("chot") && uri.getQuery() == null && ChatFileSaver.CHOT_PATH.matches(path);
                                                            break;
                                                        case 3317596:
                                                            allowed = host.equals("lead") && path.equals("/new") && (uri.getEncodedQuery() == null || ChatFileSaver.LEAD_QUERY.matches(uri.getEncodedQuery()));
                                                            break;
                                                        case 93739307:
                                                            allowed = host.equals("bikip") && uri.getQuery() == null && ChatFileSaver.BIKIP_PATH.matches(path);
                                                            break;
                                                        case 606175198:
                                                            allowed = host.equals("customer") && uri.getQuery() == null && ChatFileSaver.CUSTOMER_PATH.matches(path);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            if (allowed) {
                                                action = "android.intent.action.VIEW";
                                            }
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                            if (action == null) {
                                methodResultArgs.error("bad_url", null, null);
                                return;
                            }
                            try {
                                String scheme = uri != null ? uri.getScheme() : null;
                                String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                                Intent intent;
                                // URIs with the custom scheme always open with VIEW and are pinned
                                // through setPackage to the package named like the scheme. Other
                                // accepted URIs use the action chosen above with no package set.
                                if (Intrinsics.areEqual(lowerScheme, "vn.brirobex.app")) {
                                    intent = new Intent("android.intent.action.VIEW", uri).setPackage("vn.brirobex.app");
                                } else {
                                    intent = new Intent(action, uri);
                                }
                                mainActivity.startActivity(intent);
                                methodResultArgs.success(Boolean.TRUE);
                                return;
                            } catch (ActivityNotFoundException e) {
                                methodResultArgs.error("no_app", e.getMessage(), null);
                                return;
                            }
                        }
                        case -453443296: {
                            if (!methodName.equals("canOpenSodoApp")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            // This builds the same pinned authorize intent that openUrl would send
                            // and reports whether the package manager resolves an activity for it,
                            // without starting anything.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vn.brirobex.app://authorize")).setPackage("vn.brirobex.app");
                            methodResultArgs.success(Boolean.valueOf(intent.resolveActivity(mainActivity.getPackageManager()) != null));
                            return;
                        }
                        case -433515093: {
                            if (!methodName.equals("cacheDir")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            // The reply is the absolute path of the activity's cache directory.
                            String absolutePath = mainActivity.getCacheDir().getAbsolutePath();
                            methodResultArgs.success(absolutePath);
                            return;
                        }
                        // open, share and saveImage break out of the switch to the shared file
                        // handling below. Every other name has already replied.
                        case 3417674:
                            if (!methodName.equals("open")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            break;
                        case 109400031:
                            if (!methodName.equals("share")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            break;
                        case 163601886:
                            if (!methodName.equals("saveImage")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            break;
                        case 1278525082:
                            if (!methodName.equals("galleryNeedsPermission")) {
                                methodResultArgs.notImplemented();
                                return;
                            }
                            // The reply is true only below API 29.
                            methodResultArgs.success(Boolean.valueOf(Build.VERSION.SDK_INT < 29));
                            return;
                        default:
                            methodResultArgs.notImplemented();
                            return;
                    }
                    String filePath = (String) methodCall.argument("path");
                    File file = filePath != null ? new File(filePath) : null;
                    // The path must name an existing regular file. A missing argument, a directory
                    // or a nonexistent path all give "bad_path".
                    if (file == null || !file.isFile()) {
                        methodResultArgs.error("bad_path", null, null);
                        return;
                    }
                    String mime = (String) methodCall.argument("mime");
                    // Without a "mime" argument, the type is guessed from the lowercased
                    // extension. For example, "photo.JPG" becomes "jpg", giving "image/jpeg". An
                    // unknown or empty extension falls back to "application/octet-stream".
                    if (mime == null) {
                        MimeTypeMap singleton = MimeTypeMap.getSingleton();
                        String extension = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(extension);
                        if (mimeTypeFromExtension == null) {
                            mimeTypeFromExtension = "application/octet-stream";
                        }
                        mime = mimeTypeFromExtension;
                    }
                    try {
                        // saveImage and share have their own handlers, and open is the remaining
                        // case reaching here.
                        if (methodName.equals("saveImage")) {
                            chatFileSaver.saveToGallery(file, mime);
                        } else if (methodName.equals("share")) {
                            chatFileSaver.shareFile(file, mime);
                        } else {
                            chatFileSaver.openFile(file, mime);
                        }
                        methodResultArgs.success(Boolean.TRUE);
                        return;
                    } catch (ActivityNotFoundException e) {
                        methodResultArgs.error("no_app", e.getMessage(), null);
                        return;
                    } catch (Exception e) {
                        methodResultArgs.error("save_failed", e.getMessage(), null);
                        return;
                    }
                }
                case 20: {
                    AudioProcessingHolder audioProcessingHolder = (AudioProcessingHolder) this.target;
                    String methodName = methodCall.method;
                    if (methodName.equals("load")) {
                        // The "model" bytes, possibly null, go straight to RnnoiseProcessor.load,
                        // and its return value is sent back as the reply.
                        methodResultArgs.success(RnnoiseProcessor.INSTANCE.load((byte[]) methodCall.argument("model")));
                    } else if (methodName.equals("setEnabled")) {
                        Boolean enabled = (Boolean) methodCall.argument("enabled");
                        // A missing "enabled" means disable. If the processor is not ready, the
                        // reply is false whichever value was asked.
                        boolean enable = enabled != null ? enabled.booleanValue() : false;
                        RnnoiseProcessor rnnoiseProcessor = RnnoiseProcessor.INSTANCE;
                        if (rnnoiseProcessor.getReady()) {
                            // Disabling only clears the flag and leaves the processor attached to
                            // its adapter, so re-enabling on the same adapter needs no reattach.
                            if (!enable) {
                                rnnoiseProcessor.setEnabled(false);
                                ok = true;
                            } else {
                                AudioProcessingAdapter capturePostProcessing;
                                try {
                                    // The plugin comes from the holder's provider, falling back to
                                    // the shared singleton. Any failure in that chain leaves the
                                    // adapter null and the reply false.
                                    FlutterWebRTCPlugin plugin = (FlutterWebRTCPlugin) audioProcessingHolder.pluginProvider.invoke();
                                    if (plugin == null) {
                                        plugin = FlutterWebRTCPlugin.sharedSingleton;
                                    }
                                    if (plugin != null) {
                                        AudioProcessingController audioProcessingController = plugin.getAudioProcessingController();
                                        capturePostProcessing = audioProcessingController != null ? audioProcessingController.capturePostProcessing : null;
                                    } else {
                                        capturePostProcessing = null;
                                    }
                                } catch (Throwable th) {
                                    capturePostProcessing = null;
                                }
                                if (capturePostProcessing != null) {
                                    AudioProcessingAdapter attached = audioProcessingHolder.attachedAdapter;
                                    // When the processor is already on this same adapter, it is
                                    // just re-enabled. Otherwise it is first removed from the old
                                    // adapter, with the field cleared before removal so a failed
                                    // removal cannot leave a stale reference.
                                    if (attached != capturePostProcessing) {
                                        if (attached != null) {
                                            audioProcessingHolder.attachedAdapter = null;
                                            try {
                                                attached.removeProcessor(RnnoiseProcessor.INSTANCE);
                                            } catch (Throwable th) {
                                                Log.w("NoiseSuppression", "removeProcessor failed", th);
                                            }
                                        }
                                        boolean added;
                                        try {
                                            capturePostProcessing.addProcessor(RnnoiseProcessor.INSTANCE);
                                            audioProcessingHolder.attachedAdapter = capturePostProcessing;
                                            added = true;
                                        } catch (Throwable th) {
                                            Log.w("NoiseSuppression", "addProcessor failed", th);
                                            added = false;
                                        }
                                        // Enabling happens only after addProcessor succeeded, so a
                                        // failed add leaves the processor disabled and the reply
                                        // false.
                                        if (added) {
                                            RnnoiseProcessor.INSTANCE.setEnabled(true);
                                            ok = true;
                                        }
                                    } else {
                                        RnnoiseProcessor.INSTANCE.setEnabled(true);
                                        ok = true;
                                    }
                                }
                            }
                        }
                        methodResultArgs.success(Boolean.valueOf(ok));
                    } else {
                        methodResultArgs.notImplemented();
                    }
                    return;
                }
                case 21: {
                    ToneHolder toneHolder = (ToneHolder) this.target;
                    String methodName = methodCall.method;
                    if (methodName.equals("start")) {
                        // A tone that is already running counts as success and no second generator
                        // is created.
                        if (toneHolder.tone != null) {
                            ok = true;
                        } else {
                            try {
                                // Stream 0 is STREAM_VOICE_CALL and 80 is the volume on
                                // ToneGenerator's 0–100 scale. ok takes the boolean returned by
                                // startTone.
                                ToneGenerator toneGenerator = new ToneGenerator(0, 80);
                                toneHolder.tone = toneGenerator;
                                ok = toneGenerator.startTone(23);
                            } catch (RuntimeException unused) {
                                // If the constructor threw, tone is still null and nothing is
                                // released. If startTone threw, the generator is cleared, stopped
                                // and released, and the reply is false.
                                ToneGenerator failedTone = toneHolder.tone;
                                if (failedTone != null) {
                                    toneHolder.tone = null;
                                    try {
                                        failedTone.stopTone();
                                    } catch (RuntimeException ignored) {
                                    }
                                    failedTone.release();
                                }
                            }
                        }
                        methodResultArgs.success(Boolean.valueOf(ok));
                    } else if (methodName.equals("stop")) {
                        ToneGenerator currentTone = toneHolder.tone;
                        if (currentTone != null) {
                            // The field is cleared before stopping, so a later start builds a
                            // fresh generator. Errors from stopTone are ignored, but release
                            // always runs.
                            toneHolder.tone = null;
                            try {
                                currentTone.stopTone();
                            } catch (RuntimeException unused) {
                            }
                            currentTone.release();
                        }
                        methodResultArgs.success(null);
                    } else {
                        methodResultArgs.notImplemented();
                    }
                    return;
                }
                default: {
                    ProjectionRegistry projectionRegistry = (ProjectionRegistry) this.target;
                    HashMap sessions = projectionRegistry.sessions;
                    // A missing trackId becomes "". Watching an empty id replies false, while
                    // unwatching it simply finds no session.
                    String trackId = (String) methodCall.argument("trackId");
                    if (trackId == null) {
                        trackId = "";
                    }
                    String methodName = methodCall.method;
                    if (methodName.equals("watch")) {
                        if (trackId.length() != 0) {
                            // A track already being watched replies true without registering a
                            // second callback.
                            if (!sessions.containsKey(trackId)) {
                                OrientationAwareScreenCapturer capturer;
                                try {
                                    // The capturer is reached by reflection: the plugin's private
                                    // methodCallHandler field, then its getUserMediaImpl field,
                                    // then getCapturerInfo(trackId), then the public capturer
                                    // field. Any failure in the chain is logged by exception class
                                    // name only, and the capturer stays null.
                                    FlutterWebRTCPlugin plugin = (FlutterWebRTCPlugin) projectionRegistry.factory.invoke();
                                    if (plugin == null) {
                                        plugin = FlutterWebRTCPlugin.sharedSingleton;
                                    }
                                    Object callHandler = plugin != null ? ProjectionRegistry.getPrivateField(plugin, "methodCallHandler") : null;
                                    Object userMediaImpl = callHandler != null ? ProjectionRegistry.getPrivateField(callHandler, "getUserMediaImpl") : null;
                                    Method method = userMediaImpl != null ? userMediaImpl.getClass().getMethod("getCapturerInfo", String.class) : null;
                                    Object capturerInfo = method != null ? method.invoke(userMediaImpl, trackId) : null;
                                    Field field = capturerInfo != null ? capturerInfo.getClass().getField("capturer") : null;
                                    Object capturerValue = field != null ? field.get(capturerInfo) : null;
                                    // Only an OrientationAwareScreenCapturer is accepted. Any
                                    // other capturer type gives a false reply.
                                    capturer = capturerValue instanceof OrientationAwareScreenCapturer ? (OrientationAwareScreenCapturer) capturerValue : null;
                                } catch (Throwable th) {
                                    Log.w("ScreenCaptureStop", "capturer lookup failed: " + th.getClass().getSimpleName());
                                    capturer = null;
                                }
                                if (capturer != null) {
                                    MediaProjection mediaProjection = null;
                                    try {
                                        // The MediaProjection is read from the capturer's private
                                        // mediaProjection field. Failure is logged and leaves the
                                        // reply false.
                                        Object projectionValue = ProjectionRegistry.getPrivateField(capturer, "mediaProjection");
                                        if (projectionValue instanceof MediaProjection) {
                                            mediaProjection = (MediaProjection) projectionValue;
                                        }
                                    } catch (Throwable th) {
                                        Log.w("ScreenCaptureStop", "mediaProjection not reachable: " + th.getClass().getSimpleName());
                                    }
                                    if (mediaProjection != null) {
                                        ProjectionCallback projectionCallback = new ProjectionCallback(projectionRegistry, trackId, capturer);
                                        try {
                                            // The callback runs on the registry's main handler.
                                            // The session is stored only after registration
                                            // succeeds, so unwatch never tries to unregister a
                                            // callback that was never registered.
                                            mediaProjection.registerCallback(projectionCallback, projectionRegistry.mainHandler);
                                            sessions.put(trackId, new ProjectionSession(mediaProjection, projectionCallback));
                                            ok = true;
                                        } catch (Throwable th) {
                                            Log.w("ScreenCaptureStop", "registerCallback failed: " + th.getClass().getSimpleName());
                                        }
                                    }
                                }
                            } else {
                                ok = true;
                            }
                        }
                        methodResultArgs.success(Boolean.valueOf(ok));
                    } else if (methodName.equals("unwatch")) {
                        // The session is removed first, and then its callback is unregistered with
                        // errors ignored. The reply is success whether or not a session existed.
                        ProjectionSession projectionSession = (ProjectionSession) sessions.remove(trackId);
                        if (projectionSession != null) {
                            try {
                                projectionSession.projection.unregisterCallback(projectionSession.callback);
                            } catch (Throwable unused) {
                            }
                        }
                        methodResultArgs.success(null);
                    } else {
                        methodResultArgs.notImplemented();
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Errors from any branch, including InterruptedException from the blur setup wait, are
            // rethrown as the same object.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        // Variant 1 counts down the latch and returns null. Variant 3 returns the Task produced by
        // the Callable. Variant 2 and every other variant run the Runnable and return an already
        // completed Task with a null result.
        switch (this.variant) {
            case 1:
                ((CountDownLatch) this.target).countDown();
                return null;
            case 2:
            default:
                ((Runnable) this.target).run();
                return Tasks.forResult(null);
            case 3:
                // A non-null result that is not a Task throws ClassCastException here.
                return (Task) ((Callable) this.target).call();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns this cast into a no-op, so the original Throwable is thrown
        // as is and the method never returns normally. Its RuntimeException return type only lets
        // callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
