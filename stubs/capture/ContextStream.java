// Stand-in for the record plugin's engine of a streamed recording: a pump that finishes its own stop on its thread.
package capture;

import android.content.Context;

public class ContextStream extends pump.StreamPump {
    public final Context context;

    public ContextStream(Context context, recorder.RecordingConfig config) {
        super(config, (engine, event) -> {
            if (event instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1) event).invoke(null);
            return kotlin.Unit.INSTANCE;
        });
        this.context = context;
    }
}
