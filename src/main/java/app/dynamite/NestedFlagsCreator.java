package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class NestedFlagsCreator implements Parcelable.Creator {
   
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean enabled = false;
        // flag2 holds field 3 and becomes active, while enabled is field 2. Both booleans default
        // to false and nested to null when absent.
        boolean flag2 = false;
        int pos = c_2.c0(parcel);
        StringIntParcel nested = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            char type = (char) field;
            if (type == 1) {
                // The nested value is read through StringIntParcel.CREATOR, so its layout follows
                // StringIntParcelCreator.
                nested = (StringIntParcel) c_2.n(parcel, field, StringIntParcel.CREATOR);
            } else if (type == 2) {
                enabled = c_2.M(parcel, field);
            } else if (type != 3) {
                c_2.V(parcel, field);
            } else {
                flag2 = c_2.M(parcel, field);
            }
        }
        c_2.u(parcel, pos);
        return new NestedFlagsParcel(nested, enabled, flag2);
    }

    @Override
    public Object[] newArray(int size) {
        return new NestedFlagsParcel[size];
    }
}
