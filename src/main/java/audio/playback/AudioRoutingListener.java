/*
 * Forwards audio routing changes to the shared media executor as a MultiTaskRunnable of type 13
 * that carries the owner and the AudioRouting. The owner's routingListener is checked at each
 * change, and while it is null nothing is queued.
 */
package audio.playback;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {

    public final app.task.CallbackHost owner;

    public AudioRoutingListener(app.task.CallbackHost owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutingChanged(AudioRouting audioRouting) {

        app.task.CallbackHost host = owner;

        if (host.routingListener == null) {
            return;
        }

        mediautil.MediaHelpers.executor().execute(new app.task.MultiTaskRunnable(
                13,
                host,
                audioRouting));

    }

}
