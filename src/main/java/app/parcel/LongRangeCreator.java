/*
 * Reads a LongRangeParcel from SafeParcel format. Ids 1 to 5 map to firstInt, secondInt, lowLong,
 * highLong and extraInt, and other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongRangeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The two Long values stay null when their field is missing, while the three ints default
        // to 0.
        Long lowLong = null;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int extraInt = 0;
        Long highLong = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // Fields may come in any order; the char cast takes the id from the low 16 bits of the
            // header.
            switch ((char) field) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    lowLong = SafeParcelReader.readLongObject(parcel, field);
                    break;
                case 4:
                    highLong = SafeParcelReader.readLongObject(parcel, field);
                    break;
                case 5:
                    extraInt = SafeParcelReader.readInt(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        // The constructor's check applies here too, so a parcel with field 3 = 5 and field 4 = 0
        // makes this call throw IllegalArgumentException instead of returning.
        return new LongRangeParcel(firstInt, secondInt, lowLong, highLong, extraInt);
    }

    @Override
    public Object[] newArray(int size) {
        return new LongRangeParcel[size];
    }
}
