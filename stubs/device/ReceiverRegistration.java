// Stand-in for media3's AudioBecomingNoisyManager receiver: while active, noisy audio pauses its player.
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverRegistration extends BroadcastReceiver {
    public static final class State {
        public boolean active;
    }

    public static final class Listener {
        public final j1.h0_2 player;

        public Listener(j1.h0_2 player) {
            this.player = player;
        }
    }

    public final State state = new State();
    public final Listener listener;

    public ReceiverRegistration(j1.h0_2 player) {
        this.listener = new Listener(player);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Runs at once on the receiving thread, where media3 posts this to its event handler.
            new app.scheduler.config.TaskRunner(this, 8).run();
        }
    }
}
