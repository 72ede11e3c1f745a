// Stand-in for measurement's event parcel: 2 name, 3 params, 4 origin, 5 timestamp, 6 previous timestamp.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventData> CREATOR = new Parcelable.Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel parcel) {
            String name = null;
            String origin = null;
            EventParams params = null;
            long timestamp = 0;
            long previous = 0;
            int end = c_2.c0(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2: name = c_2.o(parcel, header); break;
                    case 3: params = (EventParams) c_2.n(parcel, header, EventParams.CREATOR); break;
                    case 4: origin = c_2.o(parcel, header); break;
                    case 5: timestamp = c_2.P(parcel, header); break;
                    case 6: previous = c_2.P(parcel, header); break;
                    default: c_2.V(parcel, header);
                }
            }
            c_2.u(parcel, end);
            return new EventData(name, params, origin, timestamp, previous);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestampMillis;
    public final long previousTimestampMillis;

    public EventData(String name, EventParams params, String origin, long timestampMillis, long previousTimestampMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
        this.previousTimestampMillis = previousTimestampMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name);
        SafeParcelWriter.writeParcelable(parcel, 3, params, flags);
        SafeParcelWriter.writeString(parcel, 4, origin);
        SafeParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(timestampMillis);
        SafeParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(previousTimestampMillis);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
