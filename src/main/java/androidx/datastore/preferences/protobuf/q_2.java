/*
 * Wraps one object, chosen by the constructor that runs, and implements many unrelated callback
 * and builder interfaces over it. Each method casts that object to the type it expects and
 * delegates to it, so an instance serves only the interfaces that match its constructor. The work
 * falls into a few groups: content-info building, DI component creation, submenu hover timing with
 * its cancellation, pointer icon and localized string lookup, analytics session start on
 * foreground or activity, message output, and app preferences that are cleared after a restore.
 */
package androidx.datastore.preferences.protobuf;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.PointerIcon;
import android.view.View;

import callbacks.ChangeCallback;
import io.flutter.plugin.common.EventChannel.StreamHandler;
import checks.Checks;
import collect.CompactMap;
import components.ComponentFactory;
import components.ComponentModule;
import components.ServiceComponent;
import configuration.ConfigSource;
import contentimpl.PlatformContentInfo;
import contentinfo.ContentBuilder;
import contentinfo.ContentPayload;
import embedding.HostView;
import events.SinkHolder;
import factory.ObjectFactory;
import inference.NativeRuntime;
import io.flutter.plugin.common.EventChannel;
import localization.LocaleResolver;
import app.analytics2.AppContext;
import app.analytics2.BadgeState;
import app.analytics2.ChannelHandler;
import measurement.ClockSourceHolder;
import measurement.ConsentCodes;
import measurement.ConsentStatus;
import app.analytics2.EventListener;
import app.analytics2.Flags;
import app.analytics2.MeasurementScheduler;
import measurement.NetworkResponseListener;
import app.analytics2.ServiceOwner;
import app.analytics2.ServiceTask;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import menu.SubmenuPopup;
import options.InitOptions;
import provision.DependencySupplier;
import subtitle.CueTimeline;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import updates.UpdateHost;
import validation.Validate;
import widget.ItemHoverListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.tensorflow.lite.TensorFlowLite;

public final class q_2 implements ContentBuilder, ObjectFactory, SuccessContinuation, CueTimeline, ChangeCallback, EventListener,
        NetworkResponseListener, StreamHandler, io.flutter.plugin.editing.b_2, ItemHoverListener {
    /**
     * Set once by whichever constructor runs. A method meant for another constructor's object
     * fails with ClassCastException at its cast.
     */
    public final Object wrapped;

    public q_2(Object value) {
        this.wrapped = value;
    }

    public q_2(ClipData clip, int clipMetadata) {
        wrapped = com.cloudwebrtc.webrtc.audio.a_2.k(clip, clipMetadata);
    }

    @Override
    public ContentPayload build() {
        // The wrapped ContentInfo.Builder is built and the result is wrapped twice, first as a
        // PlatformContentInfo and then as a ContentPayload.
        return new ContentPayload(new PlatformContentInfo(((ContentInfo.Builder) wrapped).build()));
    }

    @Override
    public void setContentUri(Uri linkUri) {
        com.cloudwebrtc.webrtc.audio.a_2.w((ContentInfo.Builder) wrapped, linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        com.cloudwebrtc.webrtc.audio.a_2.x((ContentInfo.Builder) wrapped, extras);
    }

    @Override
    public void setFlags(int flags) {
        com.cloudwebrtc.webrtc.audio.a_2.v((ContentInfo.Builder) wrapped, flags);
    }

    /**
     * Type 26 holds an empty ArrayDeque. Every other value holds a new AudioAttributes.Builder.
     */
    public q_2(int type) {
        switch (type) {
            case 26:
                wrapped = new ArrayDeque<>();
                return;
            default:
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                wrapped = builder;
                return;
        }
    }

    @Override
    public Object create() {
        ComponentFactory componentFactory = (ComponentFactory) wrapped;
        // Each call builds a new ServiceComponent from the factory's four suppliers, two modules
        // and config, read at the time of the call.
        return new ServiceComponent((DependencySupplier) componentFactory.firstSupplier,
                (DependencySupplier) componentFactory.secondSupplier, (DependencySupplier) componentFactory.thirdSupplier,
                (DependencySupplier) componentFactory.fourthSupplier, (ComponentModule) componentFactory.firstModule,
                (ComponentModule) componentFactory.secondModule, (ConfigSource) componentFactory.config);
    }

    @Override
    public long checkZero(int i) {
        // Only 0 passes Validate.checkArgument, and the result is then always 0.
        Validate.checkArgument(i == 0);
        return 0;
    }

    @Override
    public void checkLists(List oldList, List newList, List scheduleCalls) {
        // Each getClass() call throws NullPointerException on a null list, so the only effect is
        // that all three arguments must be non-null.
        oldList.getClass();
        newList.getClass();
        scheduleCalls.getClass();
    }

    @Override
    public void requireList(List list) {
        list.getClass();
    }

    @Override
    public List getListOrEmpty(long i) {
        // Any non-negative value returns the wrapped list object itself, not an element of it. A
        // negative value returns the immutable shared empty list.
        if (i >= 0) {
            return (List) wrapped;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int sign(long value) {
        return value < 0 ? 0 : -1;
    }

    @Override
    public void requestUpdate() {
        ((UpdateHost) wrapped).notifier.dispatch(null, "update", null, null, 0);
    }

    @Override
    public void notifyResponse(final String uniqId, final int status, final Throwable exception, final byte[] metaData, final Map extras) {
        ((ClockSourceHolder) wrapped).onResponse(uniqId, status, exception, metaData, extras);
    }

    @Override
    public Task then(Object requirements) {
        NativeRuntime runtime = (NativeRuntime) wrapped;
        InitOptions initOptions = (InitOptions) requirements;
        // An UnsatisfiedLinkError from either native step becomes a failed Task carrying that
        // error as its cause, instead of escaping the continuation. Other throwables still
        // propagate. On success the Task completes with a null result.
        try {
            TensorFlowLite.a();
            runtime.initializeNative(initOptions.settings);
        } catch (UnsatisfiedLinkError e) {
            return Tasks.forException(new Exception("Native initialization method not found", e));
        }

        return Tasks.forResult(null);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void onCancel(Object arguments) {
        ((SinkHolder) wrapped).sink = null;
    }

    /**
     * onListen stores the sink in the shared holder and onCancel sets it back to null, so the
     * holder has a sink only between those two calls.
     */
    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        ((SinkHolder) wrapped).sink = eventSink;
    }

    @Override
    public void scheduleCallback(MenuModel menuModel, MenuEntry item) {
        SubmenuPopup popup = (SubmenuPopup) wrapped;
        Handler handler = popup.handler;
        // Every pending callback on the handler is dropped first, whatever its token, so at most
        // one delayed task from this method is pending at a time.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        // Linear search by identity (==) for the showing popup whose menu is menuModel. If none
        // matches, index becomes -1 and nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menuModel == ((PopupInfo) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The popup after the match is passed on, or null when the match is last. For example,
        // with 2 menus showing and a match at index 1, index becomes 2, which is not below size 2,
        // so nextInfo is null.
        PopupInfo nextInfo = index < showingMenus.size() ? (PopupInfo) showingMenus.get(index) : null;
        // menuModel is the token, which lets removeCallbacks below cancel this task before its 200
        // ms delay ends.
        handler.postAtTime(new ServiceTask(this, nextInfo, item, menuModel, 10), menuModel, SystemClock.uptimeMillis() + 200);
    }

    public void setPointerIconType(String type) {
        ChannelHandler channelHandler = (ChannelHandler) wrapped;
        View view = (HostView) channelHandler.first;
        // Cursor kind names mapped to system pointer icon types; unknown kinds fall back to 1000.
        if (ChannelHandler.cursorTypes == null) {
            // The table is built on the first call and kept in the static field, so later calls
            // and every instance reuse it. Several names share one type: resizeLeft, resizeRight
            // and resizeLeftRight all give 1014.
            CompactMap cursorTypes = new CompactMap(0);
            cursorTypes.put("alias", 1010);
            cursorTypes.put("allScroll", 1013);
            cursorTypes.put("basic", 1000);
            cursorTypes.put("cell", 1006);
            cursorTypes.put("click", 1002);
            cursorTypes.put("contextMenu", 1001);
            cursorTypes.put("copy", 1011);
            cursorTypes.put("forbidden", 1012);
            cursorTypes.put("grab", 1020);
            cursorTypes.put("grabbing", 1021);
            cursorTypes.put("help", 1003);
            cursorTypes.put("move", 1013);
            cursorTypes.put("none", 0);
            cursorTypes.put("noDrop", 1012);
            cursorTypes.put("precise", 1007);
            cursorTypes.put("text", 1008);
            cursorTypes.put("resizeColumn", 1014);
            cursorTypes.put("resizeDown", 1015);
            cursorTypes.put("resizeDownLeft", 1016);
            cursorTypes.put("resizeDownRight", 1017);
            cursorTypes.put("resizeLeft", 1014);
            cursorTypes.put("resizeLeftRight", 1014);
            cursorTypes.put("resizeRight", 1014);
            cursorTypes.put("resizeRow", 1015);
            cursorTypes.put("resizeUp", 1015);
            cursorTypes.put("resizeUpDown", 1015);
            cursorTypes.put("resizeUpLeft", 1017);
            cursorTypes.put("resizeUpRight", 1016);
            cursorTypes.put("resizeUpLeftDownRight", 1017);
            cursorTypes.put("resizeUpRightDownLeft", 1016);
            cursorTypes.put("verticalText", 1009);
            cursorTypes.put("wait", 1004);
            cursorTypes.put("zoomIn", 1018);
            cursorTypes.put("zoomOut", 1019);
            ChannelHandler.cursorTypes = cursorTypes;
        }
        int iconType = (Integer) ChannelHandler.cursorTypes.getOrDefault(type, 1000);
        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), iconType));
    }

    @Override
    public void removeCallbacks(MenuModel menuModel, MenuItem menuItem) {
        ((SubmenuPopup) wrapped).handler.removeCallbacksAndMessages(menuModel);
    }

    public String getLocalizedString(String key, String languageCode) {
        Context context = ((LocaleResolver) wrapped).context;
        Context localizedContext;

        // A null languageCode uses the base context as it is. Otherwise a copy of its
        // configuration gets the parsed locale, so the base context is left unchanged.
        if (languageCode != null) {
            Locale locale = LocaleResolver.parseLocale(languageCode);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localizedContext = context.createConfigurationContext(configuration);
        } else {
            localizedContext = context;
        }

        // The package name comes from the base context. Only the resources used for the lookup
        // depend on the locale.
        String packageName = context.getPackageName();
        String resourceType = "string";
        int id = localizedContext.getResources().getIdentifier(key, resourceType, packageName);

        String string = null;
        // getIdentifier returns 0 when no string resource has that name, and in that case the
        // method returns null instead of throwing.
        if (id != 0) {
            string = localizedContext.getResources().getString(id);
        }
        return string;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params) {
        // An empty or null origin is logged as an "_err" event with origin "auto". Any other
        // origin reaches the unexpected-call report.
        if (TextUtils.isEmpty(origin)) {
            ((ServiceOwner) wrapped).logEvent("auto", "_err", params);
            return;
        }

        ServiceOwner serviceOwner = (ServiceOwner) wrapped;
        serviceOwner.getClass();
        Checks.reportUnexpected("Unexpected call on client side");
    }

    public void writeMessage(int fieldNumber, Object obj, d1_2 schema) throws IOException {
        p_2 output = (p_2) wrapped;
        s0_2 message = (s0_2) obj;
        // The schema writes the message through output.a, placed between two calls on the same
        // field number with 3 before and 4 after. Their order must be kept.
        output.y(fieldNumber, 3);
        schema.f(message, output.a);
        output.y(fieldNumber, 4);
    }

    public void onForeground() {
        MeasurementScheduler measurementScheduler = (MeasurementScheduler) wrapped;
        measurementScheduler.checkOnWorkerThread();
        AppContext appContext = (AppContext) measurementScheduler.wrapped;
        AppContext.ensureInitialized(appContext.persistedState);
        appContext.clock.getClass();
        // When the session has not timed out by the current wall clock, nothing changes.
        if (!appContext.persistedState.isSessionTimedOut(System.currentTimeMillis())) {
            return;
        }
        AppContext.ensureInitialized(appContext.persistedState);
        // The new-session flag is set even if the process turns out not to be in the foreground. A
        // later onTick then sees it and starts the session.
        appContext.persistedState.newSessionPending.set(true);

        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);

        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Any other importance stops here,
        // leaving the session pending.
        if (runningAppProcessInfo.importance != 100) {
            return;
        }

        AppContext.ensureInitialized(appContext.logger);
        appContext.logger.verbose.log("Detected application was in foreground");
        startSession(System.currentTimeMillis(),
                appContext.config.isFlagEnabled(null, Flags.elapsedRealtimeForSessions) ? SystemClock.elapsedRealtime() : 0L);
    }

    public void onTick(long timestampMs, long elapsedMs) {
        MeasurementScheduler measurementScheduler = (MeasurementScheduler) wrapped;
        measurementScheduler.checkOnWorkerThread();
        measurementScheduler.checkInitialized();
        AppContext appContext = (AppContext) measurementScheduler.wrapped;
        AppContext.ensureInitialized(appContext.persistedState);
        // A timed-out session is marked pending and the session tracker is reset before the
        // activity time moves forward.
        if (appContext.persistedState.isSessionTimedOut(timestampMs)) {
            AppContext.ensureInitialized(appContext.persistedState);
            appContext.persistedState.newSessionPending.set(true);
            appContext.getSessionTracker().reset();
        }
        AppContext.ensureInitialized(appContext.persistedState);
        // The activity time is updated on every tick, so the next timeout check measures from this
        // tick.
        appContext.persistedState.lastActivityTime.set(timestampMs);
        if (appContext.persistedState.newSessionPending.get()) {
            startSession(timestampMs, elapsedMs);
        }
    }

    public void startSession(long timestampMs, long elapsedMs) {
        MeasurementScheduler measurementScheduler = (MeasurementScheduler) wrapped;
        measurementScheduler.checkOnWorkerThread();
        AppContext appContext = (AppContext) measurementScheduler.wrapped;
        // When the scheduler's app context is disabled, nothing is recorded and any pending flag
        // stays set.
        if (!appContext.isEnabled()) {
            return;
        }
        AppContext.ensureInitialized(appContext.persistedState);
        appContext.persistedState.lastActivityTime.set(timestampMs);
        appContext.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AppContext.ensureInitialized(appContext.logger);
        appContext.logger.verbose.logWithValue(elapsedRealtime, "Session started, time");

        // Session ids are whole seconds, for example 5,250 ms gives 5. Two starts within the same
        // second share an id.
        Long sessionId = Long.valueOf(timestampMs / 1000);
        AppContext.ensureInitialized(appContext.serviceOwner);
        appContext.serviceOwner.setUserProperty(timestampMs, sessionId, "auto", "_sid");

        AppContext.ensureInitialized(appContext.persistedState);
        appContext.persistedState.sessionId.set(sessionId.longValue());

        // The pending flag is cleared before the "_s" event is logged. A tick arriving afterwards
        // therefore does not start a second session.
        appContext.persistedState.newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        AppContext.ensureInitialized(appContext.serviceOwner);
        appContext.serviceOwner.logEventWithTimes(timestampMs, elapsedMs, bundle, "auto", "_s");

        // An "_ssr" event is added only when a session referrer is stored. A null or empty
        // referrer skips it.
        String referrer = appContext.persistedState.sessionReferrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            AppContext.ensureInitialized(appContext.serviceOwner);
            appContext.serviceOwner.logEventWithTimes(timestampMs, elapsedMs, bundle2, "auto", "_ssr");
        }
    }

    /**
     * For example, channel "a" and string "b" give "a|T|b|*".
     */
    public static String buildKey(String channel, String string) {
        return channel + "|T|" + string + "|*";
    }

    public q_2(p_2 output) {
        // The output's back-reference a is set to this wrapper, so writeMessage hands the schema
        // this same object through output.a.
        e0_2.a(output, "output");
        this.wrapped = output;
        output.a = this;
    }

    public static q_2 fromFirstChar(String firstChar) {
        ConsentStatus firstCharAsEnum;
        // Null, empty or multi-character input gives UNINITIALIZED, so "ab" gives UNINITIALIZED. A
        // single character is mapped through ConsentCodes.
        if (TextUtils.isEmpty(firstChar) || firstChar.length() > 1) {
            firstCharAsEnum = ConsentStatus.UNINITIALIZED;
        } else {
            firstCharAsEnum = ConsentCodes.fromCode(firstChar.charAt(0));
        }
        return new q_2(firstCharAsEnum);
    }

    public q_2(Context context, int type) {
        switch (type) {
            case 27:
                // Type 27 holds a new BadgeState. Every other value opens the preferences and runs
                // the restore check below.
                BadgeState badgeState = new BadgeState(context, 1, false);
                wrapped = badgeState;
                return;
            default:
                SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
                wrapped = prefs;
                File noBackupFilesDir = context.getNoBackupFilesDir();

                File flagFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                // The marker lives in the no-backup directory, which Android leaves out of
                // backups. A missing marker while the preferences already hold entries therefore
                // means the preferences were restored, and they are cleared synchronously with
                // commit.
                if (!flagFile.exists()) {
                    try {
                        if (flagFile.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = prefs.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    prefs.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Failing to create the marker is only logged, at DEBUG level and only
                        // when that is loggable. The preferences are then kept and the check
                        // repeats on the next construction.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                return;
        }
    }

    public q_2(com.bumptech.glide.f_2 f) {
        // new HashMap copies the entries, so later changes to f.a do not show through this
        // unmodifiable view.
        Map unmodifiable = Collections.unmodifiableMap(new HashMap(f.a));
        wrapped = unmodifiable;
    }

    public q_2(UUID uuid, int i, byte[] bArr, UUID[] uuidArr) {
        this.wrapped = uuid;
    }
}
