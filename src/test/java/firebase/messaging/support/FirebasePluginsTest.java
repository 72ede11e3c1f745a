package firebase.messaging.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tasks.TaskCompletionSource;
import taskutil.ResourceUtils;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

/** The Firebase plugins' channels, as Dart calls them through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
    private static final String MESSAGING = "plugins.flutter.io/firebase_messaging";
    private static final String ANALYTICS = "plugins.flutter.io/firebase_analytics";
    private static final String CRASHLYTICS = "plugins.flutter.io/firebase_crashlytics";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Object call(String channel, String method, Object arguments) {
        return Dart.call(activity, channel, method, arguments);
    }

    @Test
    public void getTokenKeepsTheTokenUntilDeleteToken() {
        Map<?, ?> first = (Map<?, ?>) call(MESSAGING, "Messaging#getToken", null);
        String token = (String) first.get("token");
        assertEquals(Collections.singletonMap("token", token), first);
        assertEquals(first, call(MESSAGING, "Messaging#getToken", null));
        assertNull(call(MESSAGING, "Messaging#deleteToken", null));
        assertNotEquals(token, ((Map<?, ?>) call(MESSAGING, "Messaging#getToken", null)).get("token"));
    }

    @Test
    public void getTokenFailsWhileTheTokenApiIsDisabled() {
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
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs((Long) call(ANALYTICS, "Analytics#getSessionId", null) - now) <= 1);
        assertNull(call(ANALYTICS, "Analytics#resetAnalyticsData", null));
        assertNotEquals(instanceId, call(ANALYTICS, "Analytics#getAppInstanceId", null));

        assertNull(call(ANALYTICS, "Analytics#setAnalyticsCollectionEnabled", Collections.singletonMap("enabled", false)));
        assertNull(call(ANALYTICS, "Analytics#getSessionId", null));
        call(ANALYTICS, "Analytics#setAnalyticsCollectionEnabled", Collections.singletonMap("enabled", true));
        assertNotNull(call(ANALYTICS, "Analytics#getSessionId", null));
    }

    @Test
    public void analyticsTasksFailBeforeThePluginAttaches() throws InterruptedException {
        AnalyticsWrapper detached = new AnalyticsWrapper();
        for (int mode = 0; mode < 3; mode++) {
            TaskCompletionSource source = new TaskCompletionSource();
            new AnalyticsTask(source, detached, mode).run();
            try {
                ResourceUtils.await(source.task);
                throw new AssertionError("mode " + mode + " succeeded");
            } catch (ExecutionException e) {
                assertTrue(e.getCause().getMessage().contains("analytics"));
            }
        }
    }

    @Test
    public void setCrashlyticsCollectionEnabledAnswersTheStoredSwitch() {
        String method = "Crashlytics#setCrashlyticsCollectionEnabled";
        assertEquals(false, call(CRASHLYTICS, method, Collections.singletonMap("enabled", false)));
        assertEquals(true, call(CRASHLYTICS, method, Collections.singletonMap("enabled", true)));
    }
}
