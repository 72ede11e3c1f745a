// Stand-in for androidx.fragment's FragmentViewLifecycleOwner: its saved-state registry controller (E).
package w0;

import android.os.Bundle;

public final class y0_2 {
    public final Registry E = new Registry();

    /** SavedStateRegistryController: performRestore (g); the registry here has no consumers. */
    public static final class Registry {
        /**
         * Empty here; androidx's controller restores the bundle into the registry for its
         * consumers.
         */
        public void g(Bundle state) {
        }
    }
}
