// Stand-in for Crashlytics' settings network call. The settings server can't be had: the controller's
// serverSettings plays its answer (null when it has none).
package crashcommon;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.core2.MultiPurposeHolder;
import settings.SettingsController;

public final class SettingsCallable implements Callable<JSONObject> {
    public final MultiPurposeHolder step;
    public final int kind;

    public SettingsCallable(MultiPurposeHolder step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public JSONObject call() throws Exception {
        JSONObject answer = ((SettingsController) step.secondary).serverSettings;
        return answer == null ? null : new JSONObject(answer.toString());
    }
}
