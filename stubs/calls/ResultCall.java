// Stand-in for the Play services remote call whose answer completes the given source.
package calls;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCall {
    public final int kind;
    public final TaskCompletionSource source;
    public final k7.o_2 client;

    public ResultCall(int kind, TaskCompletionSource source, k7.o_2 client) {
        this.kind = kind;
        this.source = source;
        this.client = client;
    }
}
