// Stand-in for androidx.fragment Fragment: the manager that holds it, its host activity, its view lifecycle owner (o0) and saved view state (C).
package fragment;

import menu.MenuBuilder;

public class Fragment {
    public FragmentManagerBase manager;
    public FragmentActivity activity;
    public String tag;
    public w0.y0_2 o0 = new w0.y0_2();
    public android.os.Bundle C;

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
