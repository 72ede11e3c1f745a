package app.analytics2;

import android.content.Context;

/** The badge role's target: the context the launcher badge is set through. */
public final class b5_2 {
    public final Context A;

    public b5_2(Context context) {
        this.A = context;
    }
}
