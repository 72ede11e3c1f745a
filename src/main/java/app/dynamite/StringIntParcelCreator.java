package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntParcelCreator implements Parcelable.Creator {
   
    @Override
    public Object createFromParcel(Parcel parcel) {
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        // count stays null unless field 3 is present with a nonzero readSize result.
        Integer count = null;
        String name = null;
        String tag = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1:
                    name = SafeParcelReader.createString(parcel, field);
                    break;
                case 2:
                    tag = SafeParcelReader.createString(parcel, field);
                    break;
                case 3:
                    int size = SafeParcelReader.readSize(parcel, field);
                    // A zero result gives null rather than 0, which keeps "not set" apart from a
                    // stored zero. Otherwise checkSize checks the size against 4 before the int is read.
                    if (size == 0) {
                        count = null;
                        break;
                    } else {
                        SafeParcelReader.checkSize(parcel, size, 4);
                        count = parcel.readInt();
                        break;
                    }
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        return new StringIntParcel(name, count, tag);
    }

    @Override
    public Object[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
