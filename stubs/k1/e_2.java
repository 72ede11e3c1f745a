// Stand-in for media3's DefaultAnalyticsCollector: event times and the events it sends, as {eventTime, id, event}.
package k1;

import java.util.ArrayList;

public class e_2 {
    public final Tracker C = new Tracker();
    public final ArrayList<Object[]> sent = new ArrayList<>();
    public final audioevents.EventDispatcher listeners = new audioevents.EventDispatcher();

    /** generateReadingMediaPeriodEventTime */
    public a_2 M() {
        return K((z1.i0_2) C.D);
    }

    public a_2 K(z1.i0_2 periodId) {
        return new a_2(periodId);
    }

    public void N(a_2 eventTime, int eventId, Object event) {
        sent.add(new Object[]{eventTime, eventId, event});
    }

    /** The collector's MediaPeriodQueueTracker (D = the reading period). */
    public static final class Tracker {
        public Object D;
    }
}
