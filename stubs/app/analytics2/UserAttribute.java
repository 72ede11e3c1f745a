// Stand-in for measurement's user property parcel: 2 name, 3 value, 4 origin.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserAttribute extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel parcel) {
            String[] values = new String[5];
            int end = c_2.c0(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int id = (char) header;
                if (id >= 2 && id <= 4) values[id] = c_2.o(parcel, header);
                else c_2.V(parcel, header);
            }
            c_2.u(parcel, end);
            return new UserAttribute(values[2], values[3], values[4]);
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    public final String name;
    public final String value;
    public final String origin;

    public UserAttribute(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name);
        SafeParcelWriter.writeString(parcel, 3, value);
        SafeParcelWriter.writeString(parcel, 4, origin);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
