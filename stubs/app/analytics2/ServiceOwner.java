// Stand-in for the measurement SDK's front end: events and user properties on their way to the measurement service, and trigger registration.
package app.analytics2;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ServiceOwner extends PlayerHolder {
    public boolean registering;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    public final ArrayDeque<TimedIdentifier> triggers = new ArrayDeque<>();
    /** Logged events as {origin, name, params}, in order. */
    public final ArrayList<Object[]> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public ServiceOwner(AppContext context) {
        super(context);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public Collection pendingTriggers() {
        return triggers;
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    /**
     * Both times are dropped and the event is only kept in events, where the real front end stamps
     * the event with them.
     */
    public void logEventWithTimes(long timestamp, long elapsedRealtime, Bundle params, String origin, String name) {
        events.add(new Object[]{origin, name, params});
    }

    public void logEvent(String origin, String name, Bundle params) {
        logEventWithTimes(System.currentTimeMillis(), SystemClock.elapsedRealtime(), params, origin, name);
    }

    /** Registers the pending triggers with the device's ad services, which are not here. */
    public void registerTriggers() {
        registering = true;
    }
}
