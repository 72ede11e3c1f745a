// Stand-in for the measurement service's app instance status reply: 1 app instance id, 2 stored events.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppInstanceStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppInstanceStatus> CREATOR = new Parcelable.Creator<AppInstanceStatus>() {
        @Override
        public AppInstanceStatus createFromParcel(Parcel parcel) {
            String appInstanceId = null;
            int storedEvents = 0;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) appInstanceId = SafeParcelReader.createString(parcel, header);
                else if ((char) header == 2) storedEvents = SafeParcelReader.readInt(parcel, header);
                else SafeParcelReader.skipUnknownField(parcel, header);
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
