// Stand-in for Play services' GoogleApi: Play services can't be had here, so a call is kept in calls and its task fails as unavailable.
package k7;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class o_2 {
    public final ArrayList<l7.k_2> calls = new ArrayList<>();

    public final ArrayList<requests.ApiRequest> requests = new ArrayList<>();

    /** doRead of a call built with its feature checks: fails as unavailable too. */
    public Task doCall(requests.ApiRequest request) {
        requests.add(request);
        return Tasks.forException(new IllegalStateException("API unavailable: Google Play services is not available"));
    }

    /** doRead. */
    public Task d(int kind, l7.k_2 call) {
        // kind is ignored, and the call never runs, whereas GoogleApi sends it to Play services.
        calls.add(call);
        return Tasks.forException(new IllegalStateException("API unavailable: Google Play services is not available"));
    }
}
