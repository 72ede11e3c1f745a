/*
 * Tests the files channel in three areas. First, which URLs it hands to an activity, and with
 * which intent action. Second, how it decides whether the companion app is present. Third, how
 * chat files are opened, shared and saved as content URIs from its file provider. Success comes
 * back as a plain value, and a refusal as a three-part error envelope whose first part is the
 * code.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatFilesTest {
    private static final String FILES = "vn.brirobex.meet/files";
    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Asserts that the call succeeded and returns the intent it started, so each call uses up one
     * started activity.
     */
    private Intent openUrl(String url) {
        assertEquals(true, Dart.call(app, FILES, "openUrl", Map.of("url", url)));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A three-element envelope is the error form; returning it lets the caller check the code in
     * its first slot.
     */
    private Object[] refused(String method, Map<String, Object> args) {
        Object[] envelope = Dart.reply(app, FILES, method, args);
        assertEquals(3, envelope.length);
        return envelope;
    }

    @Test
    public void linksOpenForTheAllowedSchemesAndTheAppsOwnHostsOnly() {
        assertEquals("android.intent.action.VIEW https://example.com/a", describe(openUrl("https://example.com/a")));
        // mailto goes out as SENDTO and tel as DIAL; the other allowed schemes go out as VIEW.
        assertEquals("android.intent.action.SENDTO mailto:hi@example.com", describe(openUrl("mailto:hi@example.com")));
        assertEquals("android.intent.action.DIAL tel:0901234567", describe(openUrl("tel:0901234567")));
        assertEquals("android.intent.action.VIEW market://details?id=vn.brirobex.app", describe(openUrl("market://details?id=vn.brirobex.app")));
        String lead = "vn.brirobex.app://lead/new?customer=0123456789abcdef0123456789abcdef";
        // This local hides the activity field, which is why the field is reached as this.app
        // further down.
        Intent app = openUrl(lead);
        // The app's own links are sent with the companion package set on the intent.
        assertEquals("android.intent.action.VIEW " + lead + " vn.brirobex.app", describe(app) + " " + app.getPackage());
        // Each of these is refused: plain http, tel with a query, a store link to another id,
        // other link paths on the app's host, and script URLs.
        for (String url : new String[]{"http://example.com", "tel:1?x=2", "market://details?id=app", "vn.brirobex.app://lead/old", "vn.brirobex.app://bikip/ABC", "javascript:alert(1)"}) {
            assertEquals(url, "bad_url", refused("openUrl", Map.of("url", url))[0]);
        }
        // From here Robolectric starts only activities that some installed app resolves, so an
        // allowed link with no handler fails as no_app.
        shadowOf(this.app.getApplication()).checkActivities(true);
        assertEquals("no_app", refused("openUrl", Map.of("url", "https://example.com"))[0]);
    }

    @Test
    public void theCompanionAppCountsOnlyWhenItTakesItsAuthorizeLink() {
        // No installed app answers the companion's scheme yet.
        assertEquals(false, Dart.call(app, FILES, "canOpenSodoApp", null));
        ComponentName main = new ComponentName("vn.brirobex.app", "vn.brirobex.app.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("vn.brirobex.app");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        // An activity with a VIEW filter in the DEFAULT category for that scheme is enough to make
        // it count.
        assertEquals(true, Dart.call(app, FILES, "canOpenSodoApp", null));
    }

    @Test
    public void chatFilesAreOpenedSharedAndSavedThroughTheFileProvider() throws Exception {
        String voice = (String) Dart.call(app, FILES, "noBackupDir", Map.of("name", "voice_notes"));
        assertTrue(new File(voice).isDirectory());
        // A name that climbs out of its directory is refused.
        assertEquals("bad_name", refused("noBackupDir", Map.of("name", "../up"))[0]);
        assertEquals(app.getCacheDir().getAbsolutePath(), Dart.call(app, FILES, "cacheDir", null));
        // Holds at the SDK level Robolectric runs this test at.
        assertEquals(false, Dart.call(app, FILES, "galleryNeedsPermission", null));

        File photo = new File(app.getFilesDir(), "photo.jpg");
        Files.writeString(photo.toPath(), "jpeg");
        assertEquals(true, Dart.call(app, FILES, "open", Map.of("path", photo.getPath())));
        Intent view = shadowOf(app).getNextStartedActivity();
        // The file is exposed through the app's file provider under chat_files/shared, with its
        // MIME type taken from the extension.
        assertEquals("content://vn.brirobex.meet.files/chat_files/shared/photo.jpg image/jpeg", view.getData() + " " + view.getType());
        // An explicit mime overrides the type the extension gives.
        assertEquals(true, Dart.call(app, FILES, "share", Map.of("path", photo.getPath(), "mime", "image/png")));
        // share starts a chooser, and the send intent rides inside it as EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/png", send.getType());
        // The shared stream is the same content URI that open used.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals(true, Dart.call(app, FILES, "saveImage", Map.of("path", photo.getPath())));
        // The no-backup directory path is refused as bad_path.
        assertEquals("bad_path", refused("open", Map.of("path", voice))[0]);
    }

    private static String describe(Intent intent) {
        return intent.getAction() + " " + intent.getData();
    }
}
