// Stand-in for the record plugin's engine that streams through the platform recorder for a context.
package capture;

import android.content.Context;

public class ContextStream extends CaptureEngine {
    public final Context context;
    public final recorder.RecordingConfig config;

    public ContextStream(Context context, recorder.RecordingConfig config) {
        this.context = context;
        this.config = config;
    }
}
