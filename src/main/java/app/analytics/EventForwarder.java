/*
 * Implements the measurement SDK's event listener and relays each logged event to a channel
 * handler, with the branch chosen by the kind given to the constructor. Kind 0 forwards only names
 * found in the handler's name set, as an "events" string mapped through EventNames with the raw
 * name as fallback, under code 2. Any other kind forwards events that have a non-null origin and a
 * name not in EventFilters.set, packing name, timestamp and params under code 3.
 */
package app.analytics;

import android.os.Bundle;

import app.analytics2.ChannelHandler;
import app.analytics2.EventListener;
import app.analytics2.EventNames;

import com.google.common.collect.ImmutableSet;

import connector.ChannelHolder;

import java.util.HashSet;

public final class EventForwarder implements com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener {
    public final int kind;
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEventLogged(String origin, String name, Bundle params, long timestamp) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ChannelHandler channel = (ChannelHandler) target;
                // Names missing from the set are dropped without any call. The set is cast to
                // HashSet, so first must hold one.
                if (((HashSet) channel.first).contains(name)) {
                    Bundle bundle = new Bundle();
                    ImmutableSet set = EventFilters.set;
                    String mapped = EventNames.get(name, EventNames.primary, EventNames.fallback);
                    // When EventNames has no mapping, the original name is sent unchanged.
                    if (mapped == null) {
                        mapped = name;
                    }
                    bundle.putString("events", mapped);
                    ((ChannelHandler) channel.second).onAnalyticsEvent(2, bundle);
                    break;
                }
                break;
            }
            default: {
                // Events with a null origin, or with a name in the filter set, are dropped.
                if (origin != null && !EventFilters.set.contains(name)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putLong("timestampInMillis", timestamp);
                    bundle.putBundle("params", params);
                    ((ChannelHandler) ((ChannelHolder) target).channel).onAnalyticsEvent(3, bundle);
                    break;
                }
                break;
            }
        }
    }
}
