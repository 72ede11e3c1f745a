// Stand-in for androidx.biometric's BiometricManager.DefaultInjector: the context it reads.
package app.analytics2;

import android.content.Context;

public final class BadgeState {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public BadgeState(Context context, int kind) {
        this(context, kind, false);
    }

    public BadgeState(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
