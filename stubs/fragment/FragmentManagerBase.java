// Stand-in for androidx.fragment FragmentManager: adds fragments by transaction and tells the lifecycle dispatcher.
package fragment;

import java.util.ArrayList;

import app.core2.MultiPurposeHolder;
import menu.MenuBuilder;

public class FragmentManagerBase {
    public Fragment parent;
    public FragmentHost host;
    public boolean stateSaved;
    public final MultiPurposeHolder lifecycleDispatcher = new MultiPurposeHolder(this);
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final ArrayList<Fragment> pending = new ArrayList<>();

    public boolean isStateSaved() {
        return stateSaved;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        for (Fragment fragment : pending) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    public boolean executePendingTransactions(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            Fragment fragment = pending.remove(0);
            fragment.manager = this;
            // Only attaches the fragment, where androidx also moves it on through its created,
            // started and resumed states.
            lifecycleDispatcher.onFragmentPreAttached(fragment, false);
            fragment.activity = host.state;
            fragment.onAttach(host.state);
            lifecycleDispatcher.onFragmentAttached(fragment, false);
            added.add(fragment);
        }
        return ran;
    }

    /** No transaction is ever postponed here, so there is nothing to force. */
    public void forcePostponedTransactions() {
    }

    public void dispatchPrepareMenu(MenuBuilder menu) {
        for (Fragment fragment : added) fragment.onPrepareOptionsMenu(menu);
    }
}
