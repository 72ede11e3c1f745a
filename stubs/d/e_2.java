// Stand-in for androidx.activity's back-dispatcher observer of a lifecycle state change.
package d;

public final class e_2 {
    public final u_2 previousState;
    public final h_2 activity;

    public e_2(u_2 previousState, h_2 activity) {
        this.previousState = previousState;
        this.activity = activity;
    }
}
