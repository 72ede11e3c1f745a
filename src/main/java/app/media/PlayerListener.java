/*
 * Each callback builds one event, appends it to list B of the EventQueue held as eventLogger's
 * delegate, then calls drain(). Ready detection is shared with the DispatchRunnable in readyCheck
 * through the released and scheduled flags. A READY state runs scheduleReadyCheck, which either
 * reports at once or posts readyCheck on the main looper as a two-second fallback.
 * onTimelineChanged can re-run the check early while that fallback is pending. Subclasses supply
 * onPlaybackReady.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import c1.g1_2;
import c1.h1_2;
import c1.o0_2;
import c1.s0_2;
import c1.y0_2;
import c1.z0_2;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.ArrayList;

/**
 * Forwards player events to the video event queue that Dart listens on and calls onPlaybackReady
 * at most once per instance.
 */
public abstract class PlayerListener implements s0_2
{
    /**
     * Main-looper handler, so the delayed ready check always runs on the main thread.
     */
    public final Handler handler;
    public final j1.s_2 player;
    /**
     * A case-0 DispatchRunnable bound to this listener; the same instance is posted and removed so
     * removeCallbacks can cancel it.
     */
    public final DispatchRunnable readyCheck;
    public final audio.playback.DelegatingAdapter eventLogger;
    /**
     * Becomes true just before onPlaybackReady is called, after which no further ready reports
     * happen.
     */
    public boolean released;
    /**
     * True while a delayed ready check is posted and not yet run or cancelled.
     */
    public boolean scheduled;

    public PlayerListener(j1.s_2 player, audio.playback.DelegatingAdapter analyticsCollector)
    {
        this.released = false;
        this.scheduled = false;
        this.player = player;
        this.eventLogger = analyticsCollector;
        this.handler = new Handler(Looper.getMainLooper());
        this.readyCheck = new DispatchRunnable(this, 0);
    }

    /**
     * Two scans of tracks.a, one for type code 1 (audio event) and one for type code 2 (video
     * event); each queues exactly one event even when no track matches.
     */
    @Override
    public final void G(h1_2 tracks) {
        AudioTrackChangedEvent selectedEvent;
        {
            int groupIndex = 0;
            String trackId = null;
            // groupIndex counts every group, matching or not, so the id is the group's position in
            // tracks.a.
            UnmodifiableListIterator groups = tracks.a.listIterator(0);

            search:
            while (groups.hasNext()) {
                g1_2 group = (g1_2) groups.next();

                // A group counts only if a() is true; the first track in it with e[trackIndex] set
                // wins, and later groups are not looked at.
                if (group.b.c == 1 && group.a()) {
                    for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                        if (group.e[trackIndex]) {
                            // Example: groups [type 2, type 1 with track 1 selected] give "1_1";
                            // if nothing matches the id stays null.
                            trackId = groupIndex + "_" + trackIndex;
                            break search;
                        }
                    }
                }

                ++groupIndex;
            }

            selectedEvent = new AudioTrackChangedEvent(trackId);
        }
        {
            common.EventQueue sink = (common.EventQueue) eventLogger.delegate;
            ((ArrayList) sink.B).add(selectedEvent);
            sink.drain();
        }
        {
            VideoTrackChangedEvent changeEvent;
            {
                int groupIndex = 0;
                String trackId = null;
                UnmodifiableListIterator groups = tracks.a.listIterator(0);

                search:
                while (groups.hasNext()) {
                    g1_2 group = (g1_2) groups.next();

                    // Same search as above, restarted from group 0 for type code 2.
                    if (group.b.c == 2 && group.a()) {
                        for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                            if (group.e[trackIndex]) {
                                trackId = groupIndex + "_" + trackIndex;
                                break search;
                            }
                        }
                    }

                    ++groupIndex;
                }

                changeEvent = new VideoTrackChangedEvent(trackId);
            }
            {
                common.EventQueue sink = (common.EventQueue) eventLogger.delegate;
                ((ArrayList) sink.B).add(changeEvent);
                sink.drain();
            }
        }
    }

    /**
     * Queues one TaskFunction carrying the new isPlaying value per call.
     */
    @Override
    public final void H(boolean isPlaying) {
        common.EventQueue sink = (common.EventQueue) eventLogger.delegate;
        TaskFunction playEvent = new TaskFunction(isPlaying);
        ((ArrayList) sink.B).add(playEvent);
        sink.drain();
    }

    /**
     * Does nothing once released is set, so ready is reported at most once.
     */
    public final void scheduleReadyCheck() {
        if (!released) {
            j1.h0_2 exoPlayer = (j1.h0_2) player;

            // Duration still unset: retry later unless the current window can be used already.
            if (exoPlayer.n() == -9223372036854775807L) {
                z0_2 timeline = exoPlayer.k();
                y0_2 window = exoPlayer.b;

                // Ready is reported at once if the duration is known or the current window gives
                // a() or i as true; only when both window checks fail, or the timeline is empty,
                // is the report delayed.
                if ((timeline.p() || !timeline.m(exoPlayer.g(), window, 0L).a())) {
                    timeline = exoPlayer.k();
                    if ((timeline.p() || !timeline.m(exoPlayer.g(), window, 0L).i)) {
                        // Repeated calls while a check is pending do not stack extra posts.
                        if (!scheduled) {
                            scheduled = true;
                            handler.postDelayed(readyCheck, 2000L);
                        }
                        return;
                    }
                }
            }
            // The pending fallback is removed, since its run would otherwise find released set and
            // do nothing anyway.
            scheduled = false;
            released = true;
            handler.removeCallbacks(readyCheck);
            onPlaybackReady();
        }
    }

    @Override
    public final void e(o0_2 error) {
        // Error code 1002 is not forwarded; instead the player seeks to the current window index
        // with the unset-time sentinel and then z() is called.
        if (error.z != 1002) {
            // Other errors become one ErrorEvent with code "VideoError" and the error's string
            // form in the message.
            String errorMessage = "Video player had error " + error;
            common.EventQueue sink = (common.EventQueue) eventLogger.delegate;
            ErrorEvent errorEvent = new ErrorEvent();
            errorEvent.code = "VideoError";
            errorEvent.message = errorMessage;
            ((ArrayList) sink.B).add(errorEvent);
            sink.drain();
        } else {
            ((j1.h0_2) player).C(((j1.h0_2) player).g(), -9223372036854775807L, false);
            ((j1.h0_2) player).z();
        }
    }

    /**
     * Codes 1 to 4 map to IDLE, BUFFERING, READY and ENDED; any other value is sent as UNKNOWN.
     */
    @Override
    public final void l(int state) {
        PlaybackState playbackState;
        {
            switch (state) {
                case 1:
                    playbackState = PlaybackState.IDLE;
                    break;
                case 2:
                    playbackState = PlaybackState.BUFFERING;
                    break;
                case 3:
                    // The ready check runs before the READY event is queued, so onPlaybackReady
                    // can fire before that event is drained.
                    scheduleReadyCheck();
                    playbackState = PlaybackState.READY;
                    break;
                case 4:
                    playbackState = PlaybackState.ENDED;
                    break;
                default:
                    playbackState = PlaybackState.UNKNOWN;
            }
        }
        {
            PlaybackStateEvent stateEvent = new PlaybackStateEvent(playbackState);
            common.EventQueue sink = (common.EventQueue) eventLogger.delegate;
            ((ArrayList) sink.B).add(stateEvent);
            sink.drain();
        }
    }

    @Override
    public final void onTimelineChanged(z0_2 timeline, int reason) {
        // Only re-checks while a fallback is pending and the player reports state 3, so a timeline
        // that now has a window can report ready before the two-second timer.
        if (scheduled && ((j1.h0_2) player).q() == 3) {
            scheduleReadyCheck();
        }

    }

    // Drops a pending ready check, so a disposed player never reports ready.
    public void dispose() {
        scheduled = false;
        handler.removeCallbacks(readyCheck);
    }

    /**
     * Called on the main thread when fired by the timer, otherwise on whichever thread delivered
     * the state or timeline callback.
     */
    public abstract void onPlaybackReady();
}
