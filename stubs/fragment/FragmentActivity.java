// Stand-in for androidx.fragment FragmentActivity: an Activity with a fragment manager and a view-model store.
package fragment;

import android.app.Activity;

import java.util.HashMap;

public class FragmentActivity extends Activity {
    public final HashMap<Class<?>, Object> viewModels = new HashMap<>();
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
