/*
 * Rebuilds a NestedFlagsParcel from a SafeParcel-format Parcel. Field 1 is a nested
 * StringIntParcel, field 2 sets enabled and field 3 sets the second flag; any other id is skipped.
 */
package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NestedFlagsCreator implements Parcelable.Creator {
   
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean enabled = false;
        boolean flag2 = false;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        StringIntParcel nested = null;
        // Fields may come in any order or be missing; missing ones keep null and false. A repeated
        // id overwrites the earlier value.
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which hold the field id.
            char type = (char) field;
            if (type == 1) {
                nested = (StringIntParcel) SafeParcelReader.createParcelable(parcel, field, StringIntParcel.CREATOR);
            } else if (type == 2) {
                enabled = SafeParcelReader.readBoolean(parcel, field);
            } else if (type != 3) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                flag2 = SafeParcelReader.readBoolean(parcel, field);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        // flag2 is passed as the constructor's active argument.
        return new NestedFlagsParcel(nested, enabled, flag2);
    }

    @Override
    public Object[] newArray(int size) {
        return new NestedFlagsParcel[size];
    }
}
