// Stand-in for the MenuProvider androidx.fragment's FragmentManager registers on its host.
package fragment;

public final class MenuProviderEntry {
    public final FragmentManagerBase fragmentManager;

    public MenuProviderEntry(FragmentManagerBase fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
