// Stand-in for the TFLite client's result call, under its renamed name (calls.ResultCall).
package d8;

public final class b_2 extends calls.ResultCall {
    public b_2(int kind, com.google.android.gms.tasks.TaskCompletionSource source, q7.l_2 client) {
        super(kind, source, client);
    }
}
