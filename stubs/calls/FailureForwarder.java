// Stand-in for the Play services listener that fails the feature request's source when the call fails.
package calls;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FailureForwarder implements OnFailureListener {
    public final j7.d_2[] features;
    public final TaskCompletionSource source;
    public final int kind;

    public FailureForwarder(j7.d_2[] features, TaskCompletionSource source, int kind) {
        this.features = features;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        source.trySetException(exception);
    }
}
