// Stand-in for the TFLite client's failure forwarder, under its renamed name (calls.FailureForwarder).
package d8;

public final class c_2 extends calls.FailureForwarder {
    public c_2(j7.d_2[] features, com.google.android.gms.tasks.TaskCompletionSource source, int kind) {
        super(features, source, kind);
    }
}
