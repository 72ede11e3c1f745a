/*
 * Holds the application context that MainActivity hands to the badge role's channel handler.
 */
package app.channels;

import android.content.Context;

/** The badge role's target: the context the launcher badge is set through. */
public final class BadgeTarget {
    public final Context context;

    public BadgeTarget(Context context) {
        this.context = context;
    }
}
