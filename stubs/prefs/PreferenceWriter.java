// Stand-in for firebase-messaging's SharedPreferencesQueue: the queued items, saved joined under one key.
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Only the items are held here, and nothing is read from or written to the preferences, unlike
 * SharedPreferencesQueue, which loads and saves them.
 */
public class PreferenceWriter {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
