package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class StringIntParcelCreator implements Parcelable.Creator {
   
    @Override
    public Object createFromParcel(Parcel parcel) {
        int pos = c_2.c0(parcel);
        // count stays null unless field 3 is present with a nonzero c_2.R result.
        Integer count = null;
        String name = null;
        String tag = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1:
                    name = c_2.o(parcel, field);
                    break;
                case 2:
                    tag = c_2.o(parcel, field);
                    break;
                case 3:
                    int size = c_2.R(parcel, field);
                    // A zero result gives null rather than 0, which keeps "not set" apart from a
                    // stored zero. Otherwise c_2.h0 is checked against 4 before the int is read.
                    if (size == 0) {
                        count = null;
                        break;
                    } else {
                        c_2.h0(parcel, size, 4);
                        count = parcel.readInt();
                        break;
                    }
                default:
                    c_2.V(parcel, field);
                    break;
            }
        }
        c_2.u(parcel, pos);
        return new StringIntParcel(name, count, tag);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
