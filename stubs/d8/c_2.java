// Stand-in for the TFLite client's failure forwarder, under its renamed name (calls.FailureForwarder).
package d8;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c_2 extends calls.FailureForwarder {
    public c_2(j7.d_2[] features, TaskCompletionSource source, int kind) {
        super(features, source, kind);
    }
}
