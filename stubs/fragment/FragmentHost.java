// Stand-in for androidx.fragment FragmentHostCallback: the activity (context) that hosts the fragments.
package fragment;

public final class FragmentHost {
    public final FragmentActivity state;

    public FragmentHost(FragmentActivity activity) {
        this.state = activity;
    }
}
