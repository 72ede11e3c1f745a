/*
 * Checks that SettingsStore moves an existing SharedPreferences file into a file-backed preference
 * store on first use and then persists later edits. Each new SettingsStore for the same name
 * rereads the same file, so reopening shows what was written. Unreadable files yield empty
 * preferences and a logged error.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void migratesSharedPreferencesThenStoresEdits() {
        // ttl is stored as a long, so the later edit to 3600 replaces it in place.
        app.getSharedPreferences("settings", 0).edit().putString("name", "a").putLong("ttl", 5).commit();
        SettingsStore store = new SettingsStore(app, "settings");
        q0.g_2 after = (q0.g_2) store.applyEdit(new q0.e_2("ttl"), 3600L);
        assertEquals(3600L, after.a.get("ttl"));
        assertEquals("a", after.a.get("name"));
        // Migration copies both keys across and then empties the old preferences file.
        assertTrue(app.getSharedPreferences("settings", 0).getAll().isEmpty());

        SettingsStore reopened = new SettingsStore(app, "settings");
        reopened.updateData(preferences -> {
            ((q0.b_2) preferences).c(new q0.e_2("count"), 1L);
            return null;
        });
        q0.g_2 read = new SettingsStore(app, "settings").dataStore.a();
        assertEquals(3600L, read.a.get("ttl"));
        assertEquals(1L, read.a.get("count"));
    }

    @Test
    public void corruptFileIsReplacedByEmptyPreferences() throws Exception {
        File file = new File(app.getFilesDir(), "datastore/broken.preferences_pb");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "not preferences".getBytes());
        assertTrue(new SettingsStore(app, "broken").dataStore.a().a.isEmpty());
        // The corruption is logged under the SettingsStore tag together with the store name.
        assertTrue(ShadowLog.getLogsForTag("SettingsStore").get(0).msg
                .startsWith("CorruptionException in broken DataStore running in process"));
        // A later open also yields empty preferences.
        assertTrue(new SettingsStore(app, "broken").dataStore.a().a.isEmpty());
    }
}
