/*
 * Turns the stream events of an AudioTrack into listener events on the owner's target. Data
 * requests and tear-downs both send event 13, and the end of presentation sends event 14, each
 * with -1 as the first argument to sendEvent.
 */
package audio.playback;

import android.media.AudioTrack;

public final class AudioTrackStreamCallback extends AudioTrack.StreamEventCallback {

    public final app.scheduler.config.ProviderHolder owner;

    public AudioTrackStreamCallback(app.scheduler.config.ProviderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onDataRequest(AudioTrack track, int size) {

        // The target is cast again on each callback, so it is read when the event arrives. It must
        // be an AudioSinkImpl, or the cast throws.
        AudioSinkImpl sink = (AudioSinkImpl) owner.target;
        sink.listeners.sendEvent(-1,
                new app.channels.EventCallbackB(13));

    }

    @Override
    public void onTearDown(AudioTrack track) {

        AudioSinkImpl sink = (AudioSinkImpl) owner.target;
        sink.listeners.sendEvent(-1,
                new app.channels.EventCallbackB(13));

    }

    @Override
    public void onPresentationEnded(AudioTrack track) {

        AudioSinkImpl sink = (AudioSinkImpl) owner.target;
        sink.listeners.sendEvent(-1,
                new app.channels.EventCallbackB(14));

    }

}
