package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class BoolIntStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        int pos = c_2.c0(parcel);
        int code = 0;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            char type = (char) field;
            // Here id 1 is code and id 2 is flag, the reverse of IntBoolStateCreator. Keep this in
            // step with BoolIntState.writeToParcel.
            if (type == 1) {
                code = c_2.O(parcel, field);
            } else if (type != 2) {
                c_2.V(parcel, field);
            } else {
                flag = c_2.M(parcel, field);
            }
        }
        c_2.u(parcel, pos);
        return new BoolIntState(code, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new BoolIntState[size];
    }
}
