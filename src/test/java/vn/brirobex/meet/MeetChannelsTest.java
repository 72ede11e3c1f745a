/*
 * Checks two small native channels through Dart.call. app_info reports platform details and stores
 * the configured API base URLs in shared preferences. screen switches the window's keep-screen-on
 * flag. Each test gets a freshly set-up MainActivity from the field initializer.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeetChannelsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void appInfoAndNativeApiConfiguration() {
        Map<?, ?> info = (Map<?, ?>) Dart.call(activity, "vn.brirobex.meet/app_info", "appInfo", null);
        assertEquals("Android", info.get("os"));
        assertEquals(Build.VERSION.RELEASE, info.get("osVersion"));
        // Exactly four entries, so a field added to appInfo must change this count.
        assertEquals(4, info.size());

        assertNull(Dart.call(activity, "vn.brirobex.meet/app_info", "configure", Map.of("apiBaseUrl", "https://api.x/", "authBaseUrl", "https://auth.x//")));
        SharedPreferences prefs = activity.getSharedPreferences("sodo_meet.native_call", 0);
        // One or several trailing slashes are dropped before storing, as "//" on the auth URL
        // shows.
        assertEquals("https://api.x https://auth.x", prefs.getString("api", null) + " " + prefs.getString("auth", null));
        // An unknown method answers notImplemented, which reply returns as null; Dart.call would
        // throw instead.
        assertNull(Dart.reply(activity, "vn.brirobex.meet/app_info", "other", null));
    }

    @Test
    public void keepScreenOnAndOff() {
        Dart.call(activity, "vn.brirobex.meet/screen", "setKeepOn", Map.of("on", true));
        // Masking with the flag tests only that bit, so other window flags don't affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Dart.call(activity, "vn.brirobex.meet/screen", "setKeepOn", Map.of("on", false));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
