// Stand-in for androidx.fragment FragmentManagerImpl, the manager an activity hands out.
package fragment;

public class FragmentManager extends FragmentManagerBase {
    public FragmentManager(FragmentActivity activity) {
        host = new FragmentHost(activity);
    }
}
