// Stand-in for classes merged by R8: B hands the decoder counters to the player's video-enabled listener; (calls, callback) is a TFLite API
// request (requests.ApiRequest); kind 28 is the step after the TFLite modules were requested: it loads the TFLite module.
package i7;

import java.util.ArrayList;

import app.dynamite.DynamiteInitializer;
import app.dynamite.DynamiteLoader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class n_2 extends requests.ApiRequest implements SuccessContinuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(ArrayList calls, d8.b_2 callback) {
        super(calls, callback);
        this.kind = 0;
        this.first = null;
        this.second = null;
    }

    public n_2(int kind, Object first, Object second) {
        super(null, null);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static void B(Object listener, Object counters) {
        ((java.util.function.Consumer) listener).accept(counters);
    }

    /**
     * Every kind loads the module from first; requested is ignored.
     */
    @Override
    public Task then(Object requested) {
        return Tasks.forResult(DynamiteLoader.load(((DynamiteInitializer) first).context, DynamiteLoader.gmsVersion));
    }
}
