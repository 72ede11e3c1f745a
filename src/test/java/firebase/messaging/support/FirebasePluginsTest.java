/*
 * Drives the Firebase plugin method channels the way Dart would, through a Robolectric-built
 * MainActivity, and checks the replies and side effects on the messaging, analytics, Crashlytics
 * and core channels. Successful calls go through the call helper, which forwards to Dart.call with
 * the shared activity; failing calls are read with Dart.reply, which returns the error fields as
 * an array. Several tests reach into singletons such as FirebaseMessaging, FirebaseAnalytics and
 * Reporter to set or read state that the channels do not expose. The crash tests need a fixed
 * order: record user data, crash a thread, delete the default app, then start a second activity
 * that stands for the next run.
 */
package firebase.messaging.support;

import static app.parcel.ModuleInstallParcelsTest.fromBytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Intent;

import appcore.ClientConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reporting.Reporter;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import vn.brirobex.meet.ChatPushReceiverTest;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

/** The Firebase plugins' channels, as Dart calls them through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
    private static final String MESSAGING = "plugins.flutter.io/firebase_messaging";
    private static final String ANALYTICS = "plugins.flutter.io/firebase_analytics";
    private static final String CRASHLYTICS = "plugins.flutter.io/firebase_crashlytics";
    private static final String CORE = "plugins.flutter.io/firebase_core";
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own fully
     * set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the decoded success value of a channel call; tests that expect an error use
     * Dart.reply instead.
     */
    private Object call(String channel, String method, Object arguments) {
        return Dart.call(activity, channel, method, arguments);
    }

    @Test
    public void getTokenKeepsTheTokenUntilDeleteToken() {
        // The first getToken reply is a map with exactly one entry, token. A repeated call must
        // return the same map, and a different token comes back only after deleteToken, which
        // answers null.
        Map<?, ?> first = (Map<?, ?>) call(MESSAGING, "Messaging#getToken", null);
        String token = (String) first.get("token");
        assertEquals(Collections.singletonMap("token", token), first);
        assertEquals(first, call(MESSAGING, "Messaging#getToken", null));
        assertNull(call(MESSAGING, "Messaging#deleteToken", null));
        assertNotEquals(token, ((Map<?, ?>) call(MESSAGING, "Messaging#getToken", null)).get("token"));
    }

    @Test
    public void getTokenFailsWhileTheTokenApiIsDisabled() {
        // Setting tokenApiDisabled to true makes the next getToken fail. Dart.reply then exposes
        // the error as an array whose first element is the code and whose second is the message.
        FirebaseMessaging.getInstance().d.tokenApiDisabled = true;
        Object[] error = Dart.reply(activity, MESSAGING, "Messaging#getToken", null);
        assertEquals("firebase_messaging", error[0]);
        assertTrue(((String) error[1]).contains("API disabled."));
    }

    @Test
    public void analyticsIdsSessionAndCollection() {
        String instanceId = (String) call(ANALYTICS, "Analytics#getAppInstanceId", null);
        assertNotNull(instanceId);
        assertEquals(instanceId, call(ANALYTICS, "Analytics#getAppInstanceId", null));
        // Session ids are compared in whole seconds with one second of slack, so a tick between
        // the two clock reads does not fail the test; with now at 1000, a reply of 1001 still
        // passes.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs((Long) call(ANALYTICS, "Analytics#getSessionId", null) - now) <= 1);
        // setUserId must leave the app instance id unchanged while the user id it stores becomes
        // visible on the analytics instance. resetAnalyticsData then issues a new instance id and
        // clears the stored user id.
        assertNull(call(ANALYTICS, "Analytics#setUserId", Collections.singletonMap("userId", "u1")));
        assertEquals(instanceId, call(ANALYTICS, "Analytics#getAppInstanceId", null));
        assertEquals("u1", FirebaseAnalytics.getInstance(activity).a.userId);
        assertNull(call(ANALYTICS, "Analytics#resetAnalyticsData", null));
        assertNotEquals(instanceId, call(ANALYTICS, "Analytics#getAppInstanceId", null));
        assertNull(FirebaseAnalytics.getInstance(activity).a.userId);

        // While collection is disabled getSessionId answers null. Turning collection back on must
        // bring a session id back, so the switch is checked in both directions.
        assertNull(call(ANALYTICS, "Analytics#setAnalyticsCollectionEnabled", Collections.singletonMap("enabled", false)));
        assertNull(call(ANALYTICS, "Analytics#getSessionId", null));
        call(ANALYTICS, "Analytics#setAnalyticsCollectionEnabled", Collections.singletonMap("enabled", true));
        assertNotNull(call(ANALYTICS, "Analytics#getSessionId", null));
    }

    @Test
    public void analyticsTasksFailBeforeThePluginAttaches() throws InterruptedException {
        // This wrapper was never attached to the plugin. Each of modes 0, 1 and 2 must fail its
        // task with a message mentioning analytics instead of completing.
        AnalyticsWrapper detached = new AnalyticsWrapper();
        for (int mode = 0; mode < 3; mode++) {
            TaskCompletionSource source = new TaskCompletionSource();
            new AnalyticsTask(source, detached, mode).run();
            try {
                // Tasks.await wraps a task failure in an ExecutionException, so reaching the throw
                // below means the task succeeded.
                Tasks.await(source.getTask());
                throw new AssertionError("mode " + mode + " succeeded");
            } catch (ExecutionException e) {
                assertTrue(e.getCause().getMessage().contains("analytics"));
            }
        }
    }

    @Test
    public void setCrashlyticsCollectionEnabledAnswersTheStoredSwitch() {
        // The reply echoes the stored enabled value, so false and then true must come back in that
        // order.
        String method = "Crashlytics#setCrashlyticsCollectionEnabled";
        assertEquals(false, call(CRASHLYTICS, method, Collections.singletonMap("enabled", false)));
        assertEquals(true, call(CRASHLYTICS, method, Collections.singletonMap("enabled", true)));
    }

    /**
     * Sets the process importance that the receiver reads, then broadcasts an FCM data message
     * carrying the given message id and a call extra.
     */
    private void push(int importance, String id) {
        ChatPushReceiverTest.importance(activity, importance);
        activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(activity.getPackageName())
                .putExtra("google.message_id", id).putExtra("call", "c1"));
    }

    @Test
    public void fcmDataMessagesGoToDartInTheForegroundAndWaitForTheIsolateInTheBackground() {
        // In the foreground the message goes to Dart on the messaging channel, with its id as
        // messageId and the remaining extras as data.
        push(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "m1");
        assertTrue(Dart.await(() -> Dart.sent(activity, MESSAGING).size() == 1));
        Map<?, ?> message = (Map<?, ?>) Dart.sent(activity, MESSAGING).get(0).arguments;
        assertEquals("m1", message.get("messageId"));
        assertEquals(Collections.singletonMap("call", "c1"), message.get("data"));

        // The background queue is a static list shared across tests, so it is cleared before
        // counting.
        List<Intent> queue = FlutterFirebaseMessagingBackgroundService.queue;
        queue.clear();
        // With the process cached, the intent goes to the background service queue instead and
        // carries the message as a parcelled byte array. The count of messages sent to Dart stays
        // at one.
        push(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, "m2");
        assertTrue(Dart.await(() -> queue.size() == 1));
        byte[] bytes = queue.get(0).getByteArrayExtra("notification");
        assertEquals("m2", fromBytes(bytes).readBundle().getString("google.message_id"));
        assertEquals(1, Dart.sent(activity, MESSAGING).size());
    }

    /**
     * Records user data while collection is off, crashes a worker thread, deletes the default app,
     * and builds a second activity to act as the next run. The new run must report the crash, and
     * checkForUnsentReports answers true only on its first call, then false.
     */
    private MainActivity crashThenNextRun() throws InterruptedException {
        call(CRASHLYTICS, "Crashlytics#setCrashlyticsCollectionEnabled", Collections.singletonMap("enabled", false));
        call(CRASHLYTICS, "Crashlytics#setUserIdentifier", Collections.singletonMap("identifier", "u1"));
        call(CRASHLYTICS, "Crashlytics#log", Collections.singletonMap("message", "joined"));
        // No crash is recorded yet, so the later true can only come from the thread below.
        assertEquals(false, call(CRASHLYTICS, "Crashlytics#didCrashOnPreviousExecution", null));
        // The uncaught exception ends only this thread. join waits for the crash to be recorded
        // before the app is deleted.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        // The default app is deleted before the second activity is built, standing for the end of
        // the run.
        call(CORE, "FirebaseApp#delete", Collections.singletonMap("appName", "[DEFAULT]"));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(true, Dart.call(next, CRASHLYTICS, "Crashlytics#didCrashOnPreviousExecution", null));
        assertEquals(true, Dart.call(next, CRASHLYTICS, "Crashlytics#checkForUnsentReports", null));
        assertEquals(false, Dart.call(next, CRASHLYTICS, "Crashlytics#checkForUnsentReports", null));
        return next;
    }

    @Test
    public void aCrashWithTheUserIdAndLogIsSentOnTheNextRunWhenDartSaysSo() throws Exception {
        // sendUnsentReports answers null. The test then awaits the task obtained from r before it
        // reads sent.
        assertNull(Dart.call(crashThenNextRun(), CRASHLYTICS, "Crashlytics#sendUnsentReports", null));
        k9.p_2 controller = Reporter.getInstance().core.h;
        Tasks.await(controller.r.getTask());
        String report = controller.sent.get(0);
        // The report must carry the thrown exception, the user id and the logged line, and reports
        // must be empty afterwards.
        assertTrue(report, report.contains("IllegalStateException: boom") && report.contains("user u1") && report.contains(" joined\n"));
        assertEquals(0, controller.reports.list().length);
    }

    @Test
    public void deleteUnsentReportsDropsThemUnsent() throws Exception {
        // deleteUnsentReports must leave sent empty and reports with no entries, so the crash is
        // dropped rather than uploaded.
        assertNull(Dart.call(crashThenNextRun(), CRASHLYTICS, "Crashlytics#deleteUnsentReports", null));
        k9.p_2 controller = Reporter.getInstance().core.h;
        Tasks.await(controller.r.getTask());
        assertTrue(controller.sent.isEmpty());
        assertEquals(0, controller.reports.list().length);
    }

    @Test
    public void deletingAFirebaseAppSucceedsAlsoWhenItIsGone() {
        // Deleting the default app answers null both times. In between, ClientConfig.getInstance
        // throws IllegalStateException, which shows that the first delete took effect.
        assertNull(call(CORE, "FirebaseApp#delete", Collections.singletonMap("appName", "[DEFAULT]")));
        assertThrows(IllegalStateException.class, ClientConfig::getInstance);
        assertNull(call(CORE, "FirebaseApp#delete", Collections.singletonMap("appName", "[DEFAULT]")));
    }
}
