// Stand-in for an R8-merged library class: Flutter's BasicMessageChannel (codec, subject = name) and appcompat's action-mode CallbackWrapper (subject = callback, context, menuCache).
package app.task;

import android.content.Context;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeBase;

public class CallbackHost {
    public Object codec;
    public Object subject;
    public Object context;
    public Object menuCache;

    public ActionModeAdapter wrapActionMode(ActionModeBase mode) {
        return new ActionModeAdapter((Context) context, mode);
    }
}
