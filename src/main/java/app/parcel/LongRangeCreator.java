package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class LongRangeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // A missing int stays 0 and a missing Long stays null, and the constructor accepts both.
        Long lowLong = null;
        int pos = c_2.c0(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int extraInt = 0;
        Long highLong = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // Cases 1 to 5 must match the ids in LongRangeParcel.writeToParcel. Constructor
            // arguments go firstInt, secondInt, lowLong, highLong, extraInt.
            switch ((char) field) {
                case 1:
                    firstInt = c_2.O(parcel, field);
                    break;
                case 2:
                    secondInt = c_2.O(parcel, field);
                    break;
                case 3:
                    lowLong = c_2.Q(parcel, field);
                    break;
                case 4:
                    highLong = c_2.Q(parcel, field);
                    break;
                case 5:
                    extraInt = c_2.O(parcel, field);
                    break;
                default:
                    c_2.V(parcel, field);
                    break;
            }
        }
        c_2.u(parcel, pos);
        return new LongRangeParcel(firstInt, secondInt, lowLong, highLong, extraInt);
    }

    @Override
    public Object[] newArray(int size) {
        return new LongRangeParcel[size];
    }
}
