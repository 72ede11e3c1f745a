// Stand-in for the measurement SDK's component interface.
package app.analytics2;

import android.content.Context;

public interface ComponentProvider {
    CoreConfigFlags getConfig();

    AppLogger getLogger();

    tracking.Tracker getTracker();

    UploadExecutor getExecutor();

    Context getContext();
}
