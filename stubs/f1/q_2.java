// Stand-in for media3's NetworkTypeObserver display-info callback: 5G non-standalone or 4G.
package f1;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class q_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final t_2 monitor;

    public q_2(t_2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        monitor.c(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
