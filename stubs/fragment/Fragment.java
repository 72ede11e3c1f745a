// Stand-in for androidx.fragment Fragment: the manager that holds it and its host activity.
package fragment;

import menu.MenuBuilder;

public class Fragment {
    public FragmentManagerBase manager;
    public FragmentActivity activity;
    public String tag;

    public FragmentManagerBase parentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public void onAttach(FragmentActivity activity) {
    }

    public void onPrepareOptionsMenu(MenuBuilder menu) {
    }
}
