// Stand-in for the measurement SDK's reader of a TimedIdentifier parcel (ids 1 name, 2 timestamp, 3 count).
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimedIdentifierCreator implements Parcelable.Creator<TimedIdentifier> {
    @Override
    public TimedIdentifier createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null;
        long timestamp = 0;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 1: name = SafeParcelReader.createString(in, header); break;
                case 2: timestamp = SafeParcelReader.readLong(in, header); break;
                case 3: count = SafeParcelReader.readInt(in, header); break;
                default: SafeParcelReader.skipUnknownField(in, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new TimedIdentifier(timestamp, name, count);
    }

    @Override
    public TimedIdentifier[] newArray(int size) {
        return new TimedIdentifier[size];
    }
}
