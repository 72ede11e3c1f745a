// Stand-in for media3's DefaultAnalyticsCollector: event times and the events it sends, as {eventTime, id, event}.
package k1;

import java.util.ArrayList;

public class e_2 extends app.channels.PlayerEventHub {
    /** The period-queue tracker: D the playing period, E the reading one. */
    public final com.google.android.gms.internal.measurement.ic_2 C = interruptState;
    public final ArrayList<Object[]> sent = new ArrayList<>();
    public final audioevents.EventDispatcher listeners = new audioevents.EventDispatcher();

    /** generateReadingMediaPeriodEventTime */
    public a_2 M() {
        return K((z1.i0_2) C.E);
    }

    public a_2 K(z1.i0_2 periodId) {
        return new a_2(periodId);
    }

    public void N(a_2 eventTime, int eventId, Object event) {
        // Only records it; media3's sendEvent also delivers it to the listeners.
        sent.add(new Object[]{eventTime, eventId, event});
    }
}
