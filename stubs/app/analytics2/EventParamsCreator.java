// Stand-in for measurement's EventParams creator: field 2 is the bundle.
package app.analytics2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class EventParamsCreator implements Parcelable.Creator<EventParams> {
    @Override
    public EventParams createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = c_2.c0(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 2) {
                bundle = (Bundle) c_2.n(parcel, header, Bundle.CREATOR);
            } else {
                c_2.V(parcel, header);
            }
        }
        c_2.u(parcel, end);
        return new EventParams(bundle);
    }

    @Override
    public EventParams[] newArray(int size) {
        return new EventParams[size];
    }
}
