/*
 * Exercises the alert, ringback and badge channels through the handlers MainActivity registers.
 * Each call goes in as Dart would send it. The test then inspects the handler's own objects,
 * reached through target, and Robolectric's audio, vibrator, tone and broadcast shadows. Ringer
 * mode decides whether an alert plays sound, only vibrates, or does nothing. Sound starts only
 * after the main looper is idled.
 */
package app.channels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.util.DataSource;

import app.platform.AlertPlayer;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.R;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);

    /** The object a role of app.channels.ChannelHandler serves on a channel of the app. */
    static Object target(MainActivity app, String role) {
        // Looks up the handler registered on the app's channel for that role and returns the
        // object it forwards calls to. The cast fails if that channel has another kind of handler.
        return ((ChannelHandler) Dart.handler(app, "vn.brirobex.meet/" + role)).target;
    }

    @Test
    public void anIncomingCallRingsTheMeetToneAndVibratesUntilStopped() {
        AlertPlayer player = (AlertPlayer) target(app, "alert");
        // The host's media player plays what it knows: the bundled tone and the notification sound.
        for (Uri sound : new Uri[]{Uri.parse("android.resource://vn.brirobex.meet/" + R.raw.meet_ringtone), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)}) {
            // ShadowMediaPlayer can only prepare sources it has media info for; each source gets
            // 30000 ms of length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        // Nonzero ring and notification volumes, together with normal ringer mode, let the alert
        // play sound.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertEquals(true, Dart.call(app, "vn.brirobex.meet/alert", "startRingtone", java.util.Map.of("meet", true)));
        // Playback is posted to the main looper, so the looper must be idled before the ringtone
        // reads as playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.activeRingtone.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(AlertPlayer.VIBRATION_PATTERN, shadowOf(vibrator).getPattern());
        // A repeat index of 0 loops the pattern from its start, so the vibration lasts until it is
        // cancelled.
        assertEquals(0, shadowOf(vibrator).getRepeat());

        assertNull(Dart.call(app, "vn.brirobex.meet/alert", "stopRingtone", null));
        // stopRingtone drops the active ringtone and cancels the vibration.
        assertNull(player.activeRingtone);
        assertTrue(shadowOf(vibrator).isCancelled());
        assertEquals(true, Dart.call(app, "vn.brirobex.meet/alert", "chime", null));
        shadowOf(Looper.getMainLooper()).idle();
        // The chime plays on player.ringtone, not on activeRingtone.
        assertTrue(player.ringtone.isPlaying());
    }

    @Test
    public void ringerModesDecideWhatAnAlertDoes() {
        AlertPlayer player = (AlertPlayer) target(app, "alert");
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // In silent mode both calls report false and nothing vibrates.
        assertEquals(false, Dart.call(app, "vn.brirobex.meet/alert", "startRingtone", null));
        assertEquals(false, Dart.call(app, "vn.brirobex.meet/alert", "chime", null));
        assertFalse(shadowOf(vibrator).isVibrating());
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals(true, Dart.call(app, "vn.brirobex.meet/alert", "startRingtone", null));
        // Vibrate mode still counts as a started ringtone, but with vibration only and no sound.
        assertNull(player.activeRingtone);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void ringBackPlaysOneToneUntilStopped() {
        assertEquals(true, Dart.call(app, "vn.brirobex.meet/ringback", "start", null));
        assertEquals(true, Dart.call(app, "vn.brirobex.meet/ringback", "start", null));
        // A second start while the tone plays does not add a second tone.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(ToneGenerator.TONE_SUP_RINGTONE, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertNull(Dart.call(app, "vn.brirobex.meet/ringback", "stop", null));
        // stop clears the held tone.
        assertNull(((app.platform.ToneHolder) target(app, "ringback")).tone);
    }

    @Test
    public void theBadgeCountGoesToTheLauncher() {
        // Dart numbers can arrive as doubles; 3.7 is sent on as the whole number 3.
        assertNull(Dart.call(app, "vn.brirobex.meet/badge", "setBadge", java.util.Map.of("count", 3.7)));
        Intent badge = shadowOf(app.getApplication()).getBroadcastIntents().get(0);
        // The count goes out as a broadcast with this action and a badge_count extra.
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(3, badge.getIntExtra("badge_count", -1));
    }
}
