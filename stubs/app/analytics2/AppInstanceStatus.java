// Stand-in for the measurement service's app instance status reply: 1 app instance id, 2 stored events.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppInstanceStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppInstanceStatus> CREATOR = new Parcelable.Creator<AppInstanceStatus>() {
        @Override
        public AppInstanceStatus createFromParcel(Parcel parcel) {
            String appInstanceId = null;
            int storedEvents = 0;
            int end = c_2.c0(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) appInstanceId = c_2.o(parcel, header);
                else if ((char) header == 2) storedEvents = c_2.O(parcel, header);
                else c_2.V(parcel, header);
            }
            c_2.u(parcel, end);
            return new AppInstanceStatus(appInstanceId, storedEvents);
        }

        @Override
        public AppInstanceStatus[] newArray(int size) {
            return new AppInstanceStatus[size];
        }
    };

    public final String appInstanceId;
    public final int storedEvents;

    public AppInstanceStatus(String appInstanceId, int storedEvents) {
        this.appInstanceId = appInstanceId;
        this.storedEvents = storedEvents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, appInstanceId);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(storedEvents);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
