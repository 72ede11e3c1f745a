/*
 * Reads a BoolIntState from SafeParcel format: field 1 goes into code and field 2 into flag, and
 * other ids are skipped. A missing field leaves 0 or false.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BoolIntStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        // pos is the end offset returned by validateObjectHeader; ensureAtEnd then checks that the
        // loop stopped exactly there.
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            char type = (char) field;
            if (type == 1) {
                code = SafeParcelReader.readInt(parcel, field);
            } else if (type != 2) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, field);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        return new BoolIntState(code, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new BoolIntState[size];
    }
}
