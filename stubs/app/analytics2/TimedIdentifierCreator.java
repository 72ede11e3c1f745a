// Stand-in for the measurement SDK's reader of a TimedIdentifier parcel (ids 1 name, 2 timestamp, 3 count).
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class TimedIdentifierCreator implements Parcelable.Creator<TimedIdentifier> {
    @Override
    public TimedIdentifier createFromParcel(Parcel in) {
        int end = c_2.c0(in);
        String name = null;
        long timestamp = 0;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 1: name = c_2.o(in, header); break;
                case 2: timestamp = c_2.P(in, header); break;
                case 3: count = c_2.O(in, header); break;
                default: c_2.V(in, header); break;
            }
        }
        c_2.u(in, end);
        return new TimedIdentifier(timestamp, name, count);
    }

    @Override
    public TimedIdentifier[] newArray(int size) {
        return new TimedIdentifier[size];
    }
}
