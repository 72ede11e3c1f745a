/*
 * Exercises the app lock channel through a Robolectric MainActivity. configure stores its switches
 * in SharedPreferences, pausing adds a tagged cover view and sends covered to Dart, and uncover
 * removes the cover only once the activity is resumed and focused. The cover helper drains the
 * main looper first, so that posted work has run before the view is looked up.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import supplier.CompatHelper;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String LOCK = "vn.brirobex.meet/app_lock";

    private static View cover(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewWithTag("sodo_meet.app_lock.cover");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void coverHidesThePausedAppUntilUncoveredWhileVisible() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNull(Dart.call(activity, LOCK, "configure", Map.of("enabled", true, "hideNotificationContent", true)));
        SharedPreferences prefs = activity.getSharedPreferences("sodo_meet.app_lock", 0);
        assertTrue(prefs.getBoolean("enabled", false) && prefs.getBoolean("hide_notification_content", false));

        controller.pause();
        assertNotNull(cover(activity));
        assertEquals("covered", Dart.sent(activity, LOCK).get(0).method);
        // Until a frame showing the cover has been committed, screenshots stay off.
        assertFalse(CompatHelper.screenshotAllowed);
        // The host commits the frame that shows the cover; the recents snapshot may then be taken.
        View decor = activity.getWindow().getDecorView();
        // Runs the frame-commit callbacks the host would run, read by reflection from the decor
        // view's tree observer. After 100 ms of looper time, screenshotAllowed must be true again.
        for (Runnable committed : (List<Runnable>) ReflectionHelpers.callInstanceMethod(decor.getViewTreeObserver(), "captureFrameCommitCallbacks")) committed.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(CompatHelper.screenshotAllowed);

        // uncover is ignored while the activity is still paused. The same call removes the cover
        // only after resume and window focus.
        Dart.call(activity, LOCK, "uncover", null);
        assertNotNull(cover(activity));
        controller.resume().windowFocusChanged(true);
        Dart.call(activity, LOCK, "uncover", null);
        assertNull(cover(activity));
    }

    @Test
    public void turningTheLockOffRemovesTheCoverAndTheHideFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dart.call(activity, LOCK, "configure", Map.of("enabled", true));
        controller.pause();
        assertNotNull(cover(activity));
        // Turning the lock off removes a shown cover at once. It also stores
        // hide_notification_content as false even though this call asks for true; the test reads
        // the value with a default of true to prove it was written.
        Dart.call(activity, LOCK, "configure", Map.of("enabled", false, "hideNotificationContent", true));
        assertNull(cover(activity));
        assertFalse(activity.getSharedPreferences("sodo_meet.app_lock", 0).getBoolean("hide_notification_content", true));
    }
}
