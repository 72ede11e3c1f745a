/*
 * Checks that ChatFileSaver hands out content URIs for chat files that the resolver can read back,
 * with type, name and size. A file outside the cache's chat_files is copied under
 * chat_files/shared and its URI points at the copy. A file already inside chat_files is shared
 * from where it lies.
 */
package app.platform;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatFileSaverTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ChatFileSaver saver = new ChatFileSaver(activity);
    private final ContentResolver resolver = activity.getContentResolver();

    @Test
    public void sharesFilesThroughTheProvider() throws Exception {
        // photo.jpg sits in filesDir, outside the cache's chat_files, so it is shared through a
        // copy under chat_files/shared.
        File outside = write(new File(activity.getFilesDir(), "photo.jpg"), "abc");
        Uri uri = saver.getShareUri(outside);
        assertEquals("content://vn.brirobex.meet.files/chat_files/shared/photo.jpg", uri.toString());
        assertEquals("abc", read(uri));
        assertEquals("image/jpeg", resolver.getType(uri));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            // The first two columns are the display name and the size in bytes: 3 for "abc".
            assertEquals("photo.jpg 3", cursor.getString(0) + " " + cursor.getLong(1));
        }

        // Sharing the same name again replaces the earlier copy.
        write(outside, "abcd");
        // The new URI serves the four new bytes, not the earlier three-byte copy.
        assertEquals("abcd", read(saver.getShareUri(outside)));

        // A file already in chat_files is shared where it lies.
        File inside = write(new File(activity.getCacheDir(), "chat_files/a b.txt"), "x");
        // The space in the file name is percent-encoded as %20.
        assertEquals("content://vn.brirobex.meet.files/chat_files/a%20b.txt", saver.getShareUri(inside).toString());
        assertEquals("x", read(saver.getShareUri(inside)));
    }

    private static File write(File file, String text) throws Exception {
        // mkdirs creates chat_files under the cache the first time it is used.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    private String read(Uri uri) throws Exception {
        try (InputStream in = resolver.openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
