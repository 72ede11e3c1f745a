// Stand-in for measurement's conditional user property parcel: fields 2 to 12, read back by MeasurementParcelCreator.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConditionalUserProperty extends AbstractSafeParcelable {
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, packageName);
        SafeParcelWriter.writeString(parcel, 3, origin);
        SafeParcelWriter.writeParcelable(parcel, 4, property, flags);
        SafeParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(creationTimestamp);
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(active ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 7, triggerEventName);
        SafeParcelWriter.writeParcelable(parcel, 8, timedOutEvent, flags);
        SafeParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(triggerTimeout);
        SafeParcelWriter.writeParcelable(parcel, 10, triggeredEvent, flags);
        SafeParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, expiredEvent, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
