/*
 * Answers Flutter method-channel calls against one MainActivity. The kind number picks one of four
 * method sets: app-lock settings, starting and stopping the ongoing-call service, app info and
 * native-call base URLs, or keep-screen-on. Unknown method names get notImplemented. Most paths
 * answer synchronously. When a start call asks for screen capture, the answer may instead come
 * later through a CallbackRouter that shares the reply and a replied flag. Preference writes use
 * apply, so they complete asynchronously.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Map;

import app.recording.CallbackRouter;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import supplier.CompatHelper;

import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.OngoingCallService;

public final class MeetMethodHandler implements MethodChannel.MethodCallHandler {
    public final int kind;

    public final MainActivity activity;

    public MeetMethodHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) throws PackageManager.NameNotFoundException {
        MainActivity activity = this.activity;
        // kind is fixed at construction, so one instance only ever serves one of the four method
        // sets.
        switch (kind) {
            case 0: {
                // App lock settings
                String method = call.method;
                if (method.equals("configure")) {
                    Boolean enabledArg = (Boolean) call.argument("enabled");
                    // Missing or null boolean arguments default to false here and in the other
                    // branches.
                    boolean enabled = enabledArg != null ? enabledArg : false;
                    Boolean hideArg = (Boolean) call.argument("hideNotificationContent");
                    boolean hideContent = hideArg != null ? hideArg : false;
                    // Mode 0 is private. hide_notification_content is stored as enabled &&
                    // hideContent, so it is never true while the lock is off: enabled=false with
                    // hide=true stores false.
                    activity.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", 0).edit()
                            .putBoolean("enabled", enabled)
                            .putBoolean("hide_notification_content", enabled && hideContent).apply();
                    // When the lock is turned off, the cover is removed before the recents screenshot
                    // is updated. When it is on, only the update runs.
                    if (!enabled) {
                        CompatHelper.removeCover(activity);
                    }
                    CompatHelper.updateRecentsScreenshot(activity);
                    result.success(null);
                } else if (method.equals("uncover")) {
                    // "uncover" removes the cover only while the activity is visible, and it always
                    // answers success.
                    if (CompatHelper.isActivityVisible(activity)) {
                        CompatHelper.removeCover(activity);
                    }
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 1: {
                // Ongoing call foreground service
                String method = call.method;
                if (method.equals("start")) {
                    Boolean cameraArg = (Boolean) call.argument("camera");
                    boolean camera = cameraArg != null ? cameraArg : false;
                    Boolean meetingArg = (Boolean) call.argument("meeting");
                    boolean meeting = meetingArg != null ? meetingArg : false;
                    Boolean screenArg = (Boolean) call.argument("screen");
                    // The screen flag selects between the callback-driven path and the direct
                    // path.
                    if (screenArg != null ? screenArg : false) {
                        // replied is passed to the callback together with reply. This path checks
                        // its element flag and sets it before answering, so it never answers once it is
                        // already set.
                        Ref.BooleanRef replied = new Ref.BooleanRef();
                        Context applicationContext = activity.getApplicationContext();
                        MethodChannel.Result reply = result;
                        // The callback answers later; reply here only if it could not be started
                        if (!OngoingCallService.start(applicationContext, camera, meeting, true, new CallbackRouter(8, replied, reply))
                                && !replied.element) {
                            replied.element = true;
                            reply.success(Boolean.FALSE);
                        }
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        // Without screen capture no callback is passed, and start's result goes
                        // straight back to the caller.
                        Boolean started = OngoingCallService.start(applicationContext, camera, meeting, false, null);
                        result.success(started);
                    }
                } else if (method.equals("stop")) {
                    Context applicationContext = activity.getApplicationContext();
                    // OngoingCallService.completeStart(false) runs before the service is stopped.
                    OngoingCallService.completeStart(false);
                    // The service is stopped through an explicit intent for its class. The call
                    // answers null whether or not the service was running.
                    applicationContext.stopService(new Intent(applicationContext, OngoingCallService.class));
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 2: {
                // App info and native call endpoints
                String method = call.method;
                if (method.equals("appInfo")) {
                    // Flags 0 request no extra data. NameNotFoundException is declared, not
                    // caught, so it leaves onMethodCall rather than becoming an error result.
                    PackageInfo packageInfo = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0);
                    // On API 28 and later, the long version code is used; older versions use the
                    // int versionCode. Both are sent as decimal strings, so "build" has the same
                    // type on every version.
                    String build = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                            : String.valueOf(packageInfo.versionCode);
                    String versionName = packageInfo.versionName;
                    // A null versionName is reported as "0.0.0".
                    String version = versionName == null ? "0.0.0" : versionName;
                    Pair[] entries = new Pair[4];
                    entries[0] = new Pair("version", version);
                    entries[1] = new Pair("build", build);
                    entries[2] = new Pair("os", "Android");
                    String osVersion = Build.VERSION.RELEASE;
                    entries[3] = new Pair("osVersion", osVersion);
                    // The reply is a map of four string entries: version, build, os and osVersion.
                    Map info = MapsKt.mapOf(entries);
                    result.success(info);
                } else if (method.equals("configure")) {
                    Context applicationContext = activity.getApplicationContext();
                    String apiArg = (String) call.argument("apiBaseUrl");
                    // Missing URLs are stored as empty strings, not null. Both values pass through
                    // StringsKt.trimEnd with '/' before they are saved.
                    String api = apiArg == null ? "" : apiArg;
                    String authArg = (String) call.argument("authBaseUrl");
                    String auth = authArg != null ? authArg : "";
                    // trimEnd removes every trailing slash, so "host/api//" is saved as "host/api"
                    // under key "api" in the native-call preferences.
                    applicationContext.getSharedPreferences("sodo_meet.native_call", 0).edit()
                            .putString("api", StringsKt.trimEnd(api, '/')).putString("auth", StringsKt.trimEnd(auth, '/')).apply();
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            default: {
                // Keep screen on
                if (!call.method.equals("setKeepOn")) {
                    result.notImplemented();
                } else {
                    // 128 = FLAG_KEEP_SCREEN_ON
                    if (Intrinsics.areEqual(call.argument("on"), Boolean.TRUE)) {
                        activity.getWindow().addFlags(128);
                    } else {
                        activity.getWindow().clearFlags(128);
                    }
                    result.success(null);
                }
                return;
            }
        }
    }
}
