// Stand-in for androidx.biometric BiometricManager: asks the platform whether the authenticators can be used.
package widget;

import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import app.analytics2.BadgeState;

public final class Request {
    public final BadgeState injector;

    public Request(BadgeState injector) {
        this.injector = injector;
    }

    public int canAuthenticate(int authenticators) {
        BiometricManager manager = injector.context.getSystemService(BiometricManager.class);
        // When no platform manager is returned, this stub answers with a fixed code, where
        // androidx falls back to the fingerprint manager.
        if (manager == null) return 12;
        return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
    }
}
