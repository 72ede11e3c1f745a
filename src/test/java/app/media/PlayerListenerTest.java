/*
 * Drives a PlayerListener subclass with player callbacks and reads back what reached Dart on one
 * video event channel. The subclass replaces onPlaybackReady with a counter, so the tests can
 * check how often readiness fired and when. received() turns the recorded envelopes into short
 * strings. The main looper is advanced by hand to time the 2 s wait that is taken while the
 * duration is unknown.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import audio.playback.DelegatingAdapter;
import c1.g1_2;
import c1.y0_2;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerListenerTest {
    /**
     * The name ends in the same id, 1, that the shared listener registers with, so received() sees
     * only that listener's events.
     */
    private static final String EVENTS = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.1";

    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final j1.h0_2 player = new j1.h0_2();
    private final Listener listener = new Listener(player, DelegatingAdapter.registerVideoEvents(app.flutterEngine.dartExecutor, "1"));

    /** The plugin's own listener sends its initialization event here; this one counts the calls. */
    static final class Listener extends PlayerListener {
        int ready;

        Listener(j1.h0_2 player, DelegatingAdapter events) {
            super(player, events);
        }

        @Override
        public void onPlaybackReady() {
            ready++;
        }
    }

    private List<String> received() {
        List<String> seen = new ArrayList<>();
        for (Object[] envelope : Dart.events(app, EVENTS)) {
            Object event = envelope[0];
            // A three-element envelope is an error and is shown as its code and message; any other
            // envelope holds one event object in slot 0.
            if (envelope.length == 3) seen.add(envelope[0] + ": " + envelope[1]);
            else if (event instanceof PlaybackStateEvent) seen.add("state " + ((PlaybackStateEvent) event).state);
            else if (event instanceof AudioTrackChangedEvent) seen.add("audio " + ((AudioTrackChangedEvent) event).selectedTrackId);
            else if (event instanceof VideoTrackChangedEvent) seen.add("video " + ((VideoTrackChangedEvent) event).selectedTrackId);
            else seen.add("playing " + ((TaskFunction) event).isPlaying);
        }
        return seen;
    }

    @Test
    public void playerCallbacksReachDartInOrderAndReadyIsReportedOnce() {
        player.durationMs = 60000;
        listener.l(2);
        // Events sent before listen are not lost: the expected list starts with one sent before
        // this call, and the six later calls yield the other seven entries.
        Dart.call(app, EVENTS, "listen", null);
        listener.l(3);
        listener.G(new c1.h1_2(Arrays.asList(new g1_2(2, false), new g1_2(1, false, true), new g1_2(2, true))));
        listener.H(true);
        listener.e(new c1.o0_2("Source error", 2000));
        listener.l(3);
        listener.l(4);
        assertEquals(Arrays.asList("state BUFFERING", "state READY", "audio 1_1", "video 2_0", "playing true",
                "VideoError: Video player had error c1.o0_2: Source error", "state READY", "state ENDED"), received());
        // READY appears twice in the list, yet the counter stays at 1, so readiness is reported
        // only once.
        assertEquals(1, listener.ready);
    }

    @Test
    public void unknownDurationWaits2sUnlessLiveAndDisposeDropsTheWait() {
        player.timeline = new c1.z0_2(new y0_2());
        player.playbackState = 3;
        listener.l(3);
        listener.l(3);
        // 1999 ms is just short of the wait and the next 1 ms reaches it; the two calls above
        // still produce only one report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, listener.ready);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, listener.ready);

        Listener disposed = new Listener(player, DelegatingAdapter.registerVideoEvents(app.flutterEngine.dartExecutor, "2"));
        disposed.l(3);
        // Disposing before the wait ends drops it: 3 s later nothing has run.
        disposed.dispose();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, disposed.ready);

        // A timeline change while the wait is pending and the player is ready checks again.
        Listener waiting = new Listener(player, DelegatingAdapter.registerVideoEvents(app.flutterEngine.dartExecutor, "3"));
        waiting.l(3);
        player.durationMs = 60000;
        // With a known duration, the timeline change reports readiness at once, without idling the
        // looper.
        waiting.onTimelineChanged(player.timeline, 1);
        assertEquals(1, waiting.ready);

        player.durationMs = -9223372036854775807L;
        player.timeline.windows[0].live = true;
        Listener live = new Listener(player, DelegatingAdapter.registerVideoEvents(app.flutterEngine.dartExecutor, "4"));
        live.l(3);
        assertEquals(1, live.ready);
    }

    @Test
    public void behindLiveWindowRestartsAtTheDefaultPositionWithoutAnError() {
        Dart.call(app, EVENTS, "listen", null);
        player.positionMs = 5000;
        player.playbackState = 1;
        listener.e(new c1.o0_2("Behind live window", 1002));
        // The position goes back to 0 and playbackState moves from 1 to 2, while no VideoError
        // reaches Dart.
        assertEquals(0, player.positionMs);
        assertEquals(2, player.playbackState);
        assertEquals(new ArrayList<String>(), received());
    }
}
