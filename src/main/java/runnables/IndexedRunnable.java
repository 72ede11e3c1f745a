/*
 * Runs on AlertPlayer.handler and posts itself again after every check, so the loop lasts as long
 * as a ringtone is active.
 */
package runnables;

import android.media.Ringtone;

import app.platform.AlertPlayer;

/**
 * Index 2: AlertPlayer's ringtone loop below API 28, which has no Ringtone.setLooping. While a
 * ringtone is active it restarts it once it has ended, checking every 500 ms.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public IndexedRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        // owner must be an AlertPlayer, or the cast throws.
        AlertPlayer player = (AlertPlayer) owner;
        Ringtone ringtone = player.activeRingtone;
        // Clearing activeRingtone is what stops the loop, because this run then returns without
        // reposting.
        if (ringtone == null) return;
        // Between the ringtone ending and this check, up to 500 ms of silence can pass.
        if (!ringtone.isPlaying()) ringtone.play();
        player.handler.postDelayed(this, 500L);
    }
}
