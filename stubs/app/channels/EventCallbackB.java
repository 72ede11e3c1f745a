// Stand-in for R8's merged media3 audio-output events: 12 released, 13 offload data request, 14 offload presentation ended.
package app.channels;

import audioevents.AudioOutputListener;

public final class EventCallbackB implements mediautil.Callback {
    public final int kind;

    public EventCallbackB(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        AudioOutputListener output = (AudioOutputListener) listener;
        switch (kind) {
            case 12:
                output.onReleased();
                break;
            case 13:
                output.onOffloadDataRequest();
                break;
            default:
                output.onOffloadPresentationEnded();
                break;
        }
    }
}
