// Stand-in for the TFLite-in-Play-services API client, a GoogleApi (k7.o_2): its calls fail as unavailable like every Play services call here.
package q7;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class l_2 extends k7.o_2 {
    public static final String k = "TfLite.API";
    public final Context context;

    public l_2(Context context, Object api, k7.d_2 options, k7.n_2 settings) {
        this.context = context;
    }

    /** doRead. */
    public Task e(i7.n_2 request) {
        return doCall(request);
    }
}
