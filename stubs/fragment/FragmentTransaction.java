// Stand-in for androidx.fragment BackStackRecord: the fragments to add, queued on commit.
package fragment;

import java.util.ArrayList;

public final class FragmentTransaction {
    public final FragmentManagerBase manager;
    public final ArrayList<Fragment> adds = new ArrayList<>();

    public FragmentTransaction(FragmentManagerBase manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        // Overwrites the tag, ignoring containerViewId; androidx throws on a changed tag.
        fragment.tag = tag;
        adds.add(fragment);
        return this;
    }

    public void commit(boolean allowStateLoss, boolean reorder) {
        if (manager.stateSaved && !allowStateLoss) throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        manager.pending.addAll(adds);
    }
}
