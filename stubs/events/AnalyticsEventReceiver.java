// Stand-in for Crashlytics' AnalyticsEventReceiver.
package events;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
