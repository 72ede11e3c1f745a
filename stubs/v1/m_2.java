// Stand-in for media3's RtspClient.KeepAliveMonitor: sends OPTIONS every interval while the session plays.
package v1;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Unlike media3's monitor, this stub has no start or close: nothing sets B or stops the reposting.
 */
public final class m_2 implements Runnable {
    public final n_2 client;
    public final long intervalMs;
    /** Whether it was started. */
    public boolean B;
    public final Handler z = new Handler(Looper.getMainLooper());

    public m_2(n_2 client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.F.sendRequest(client.F.buildRequest(4, client.J, Collections.emptyMap(), client.G));
        z.postDelayed(this, intervalMs);
    }
}
