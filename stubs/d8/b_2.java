// Stand-in for the TFLite client's result call, under its renamed name (calls.ResultCall).
package d8;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class b_2 extends calls.ResultCall {
    public b_2(int kind, TaskCompletionSource source, q7.l_2 client) {
        super(kind, source, client);
    }
}
