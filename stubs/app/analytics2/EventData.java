// Stand-in for measurement's event parcel: 2 name, 3 params, 4 origin, 5 timestamp, 6 previous timestamp.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: params = (EventParams) SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR); break;
                    case 4: origin = SafeParcelReader.createString(parcel, header); break;
                    case 5: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    case 6: previous = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
