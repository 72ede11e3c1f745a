package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class IntBoolStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here, false or 0. A repeated id
        // overwrites the earlier value.
        boolean flag = false;
        int pos = c_2.c0(parcel);
        int code = 0;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, and those are compared
            // with the field ids.
            char type = (char) field;
            if (type == 1) {
                flag = c_2.M(parcel, field);
            } else if (type != 2) {
                c_2.V(parcel, field);
            } else {
                code = c_2.O(parcel, field);
            }
        }
        c_2.u(parcel, pos);
        return new IntBoolState(code, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new IntBoolState[size];
    }
}
