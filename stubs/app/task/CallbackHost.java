// Stand-in for an R8-merged library class: Flutter's BasicMessageChannel (codec, subject = name), appcompat's action-mode CallbackWrapper (subject = callback, context, menuCache) and media3's audio-routing listener holder.
package app.task;

import android.content.Context;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeBase;

public class CallbackHost {
    public Object codec;
    public Object subject;
    public Object context;
    public Object menuCache;
    public Object target;
    /** The audio-routing role (media3's routing listener of DefaultAudioSink): the sink (B), the playback handler (C), the listener while registered. */
    public Object B;
    public Object C;
    public Object routingListener;

    public ActionModeAdapter wrapActionMode(ActionModeBase mode) {
        // A new adapter is made on each call, while appcompat's CallbackWrapper reuses one wrapper
        // per mode.
        return new ActionModeAdapter((Context) context, mode);
    }
}
