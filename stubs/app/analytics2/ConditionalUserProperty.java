// Stand-in for measurement's conditional user property parcel: fields 2 to 12, read back by MeasurementParcelCreator.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import d1.g_2;

public final class ConditionalUserProperty extends n7.a_2 {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new MeasurementParcelCreator();

    public final String packageName;
    public final String origin;
    public final UserAttribute property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final EventData timedOutEvent;
    public final long triggerTimeout;
    public final EventData triggeredEvent;
    public final long timeToLive;
    public final EventData expiredEvent;

    public ConditionalUserProperty(String packageName, String origin, UserAttribute property, long creationTimestamp, boolean active,
            String triggerEventName, EventData timedOutEvent, long triggerTimeout, EventData triggeredEvent, long timeToLive,
            EventData expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = g_2.m0(parcel, 20293);
        g_2.h0(parcel, 2, packageName);
        g_2.h0(parcel, 3, origin);
        g_2.g0(parcel, 4, property, flags);
        g_2.l0(parcel, 5, 8);
        parcel.writeLong(creationTimestamp);
        g_2.l0(parcel, 6, 4);
        parcel.writeInt(active ? 1 : 0);
        g_2.h0(parcel, 7, triggerEventName);
        g_2.g0(parcel, 8, timedOutEvent, flags);
        g_2.l0(parcel, 9, 8);
        parcel.writeLong(triggerTimeout);
        g_2.g0(parcel, 10, triggeredEvent, flags);
        g_2.l0(parcel, 11, 8);
        parcel.writeLong(timeToLive);
        g_2.g0(parcel, 12, expiredEvent, flags);
        g_2.o0(parcel, header);
    }
}
