/*
 * Callback receiving an event's origin, name and parameter Bundle.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params);
}
