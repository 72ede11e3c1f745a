/*
 * Covers how MainActivity handles share and view intents. Shared files are copied in the
 * background, Dart is pinged with onShare and then takes the content once with takeShare. Deep
 * links ping onLink and are taken once with takeLink. collectSharedFiles is called directly to
 * check the count and size limits, name clashes and the removal of old share folders.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SharedContentHandlerTest {
    private static final String SHARE = "vn.brirobex.meet/share";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // These fields are static and outlive an activity; without clearing them, one test's share
        // or link would show up in the next.
        SharedContentHandler.pendingLink = null;
        SharedContentHandler.pendingText = null;
        SharedContentHandler.pendingValue = null;
    }

    private Uri content(String path, InputStream data) {
        Uri uri = Uri.parse("content://x/" + path);
        // The shadow content resolver returns this stream whenever the URI is opened.
        shadowOf(app.getContentResolver()).registerInputStream(uri, data);
        return uri;
    }

    @Test
    public void sharedFileAndTextReachDart() throws Exception {
        Uri photo = content("photo.jpg", new ByteArrayInputStream(new byte[1234]));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo).putExtra(Intent.EXTRA_TEXT, " hi ")).setup().get();
        // Waiting on an empty task on the handler's executor and then idling the main looper lets
        // the copy finish and the onShare ping go out.
        SharedContentHandler.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("onShare", Dart.sent(activity, SHARE).get(0).method);
        Map shared = (Map) Dart.call(activity, SHARE, "takeShare", null);
        // The text comes back trimmed of its surrounding spaces.
        assertEquals("hi", shared.get("text"));
        Map file = (Map) ((List) shared.get("files")).get(0);
        assertEquals("photo.jpg", file.get("name"));
        assertEquals("image/jpeg", file.get("mime"));
        assertEquals(1234L, file.get("size"));
        assertEquals(1234L, new File((String) file.get("path")).length());
        // takeShare hands the content out once; a second call answers null.
        assertNull(Dart.call(activity, SHARE, "takeShare", null));
    }

    @Test
    public void atMostTenFilesOfAtMost20MiBAndOldSharesRemoved() {
        // A folder left from an earlier share; it must be gone after collecting.
        File stale = new File(app.getCacheDir(), "shared_in/1000/sub/old.txt");
        stale.getParentFile().mkdirs();
        assertTrue(stale.getParentFile().isDirectory());
        InputStream huge = new InputStream() {
            // One byte over 20 MiB (20 × 1024 × 1024 = 20971520), streamed without allocating it.
            long left = 20971521;

            @Override
            public int read() {
                return left-- > 0 ? 0 : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (left <= 0) return -1;
                // Returns up to len without writing to b; only the byte count matters for the
                // size.
                int n = (int) Math.min(len, left);
                left -= n;
                return n;
            }
        };
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(content("1/a.txt", new ByteArrayInputStream(new byte[3])));
        uris.add(content("2/a.txt", new ByteArrayInputStream(new byte[4])));
        uris.add(content("big.bin", huge));
        // A file: URI is not a content URI and is left out.
        uris.add(Uri.parse("file:///sdcard/not-content.txt"));
        // 13 URIs in all; without the file: one there are 12, and the list is cut to 10.
        for (int i = 0; i < 9; i++) uris.add(content("more" + i, new ByteArrayInputStream(new byte[1])));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        List<Map> files = (List<Map>) SharedContentHandler.collectSharedFiles(app, intent).get("files");
        assertEquals(10, files.size());
        assertEquals("a.txt", files.get(0).get("name"));
        // Both files are named a.txt; the second one is returned as 2-a.txt so the names stay
        // apart.
        assertEquals("2-a.txt", files.get(1).get("name"));
        assertNull(files.get(0).get("mime"));
        Map big = files.get(2);
        assertEquals(20971521L, big.get("size"));
        // The file over the limit keeps its reported size but has no path, because it was not
        // copied.
        assertFalse(big.containsKey("path"));
        // The old shared_in/1000 folder, with its subfolder, has been deleted.
        assertFalse(new File(app.getCacheDir(), "shared_in/1000").exists());
    }

    @Test
    public void deepLinkPingsDartAndIsTakenOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sodomeet://join/abc"))).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onLink", Dart.sent(activity, SHARE).get(0).method);
        Map taken = (Map) Dart.call(activity, SHARE, "takeLink", null);
        assertEquals("sodomeet://join/abc", taken.get("link"));
        assertNull(Dart.call(activity, SHARE, "takeLink", null));

        // A link to another host and an http link to the accepted host are both ignored: there is
        // no ping and nothing to take.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/x")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://links.example/x")));
        assertNull(Dart.call(activity, SHARE, "takeLink", null));
        // The host matches regardless of case, and the link is passed on with its original casing.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://LINKS.example/room/1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Dart.sent(activity, SHARE).size());
        assertEquals("https://LINKS.example/room/1", ((Map) Dart.call(activity, SHARE, "takeLink", null)).get("link"));
    }

    /** A browser or a chat app sends the link as an implicit VIEW; the links handleIntent accepts open MainActivity. */
    @Test
    public void linksFromOtherAppsResolveToMainActivity() {
        for (String link : new String[] {"sodomeet://join/abc", "https://links.example/room/1", "https://other.example/x"}) {
            // BROWSABLE is the category a browser adds; MATCH_DEFAULT_ONLY finds only activities
            // whose filter also takes the DEFAULT category.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo found = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
            // The link is the assertion message; the other.example link must find no activity at
            // all.
            assertEquals(link, link.contains("other") ? null : MainActivity.class.getName(), found == null ? null : found.activityInfo.name);
        }
    }
}
