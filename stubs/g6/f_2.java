// Stand-in for media3's AudioCapabilitiesReceiver: the routed device (i), context (a), attributes (j); new capabilities go to the listener.
package g6;

import android.content.Context;
import android.media.AudioDeviceInfo;

import java.util.function.Consumer;

public class f_2 {
    public final Context a;
    public Object j;
    public AudioDeviceInfo i;
    public l1.b_2 capabilities;
    public final Consumer<l1.b_2> listener;

    public f_2(Context context, Consumer<l1.b_2> listener) {
        this.a = context;
        this.listener = listener;
    }

    /** onNewAudioCapabilities: the listener hears of a change only. */
    public void a(l1.b_2 newCapabilities) {
        // media3 also requires the receiver to be registered; this stub notifies either way.
        if (!newCapabilities.equals(capabilities)) {
            capabilities = newCapabilities;
            listener.accept(newCapabilities);
        }
    }
}
