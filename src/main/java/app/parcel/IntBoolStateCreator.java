/*
 * Reads an IntBoolState from SafeParcel format: field 1 goes into flag and field 2 into code, and
 * other ids are skipped. A missing field leaves false or 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        // Reads headers until the end offset from validateObjectHeader; a repeated id overwrites
        // the earlier value.
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            char type = (char) field;
            if (type == 1) {
                flag = SafeParcelReader.readBoolean(parcel, field);
            } else if (type != 2) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                code = SafeParcelReader.readInt(parcel, field);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        // Arguments go in the constructor's (code, flag) order, not the order the fields are read.
        return new IntBoolState(code, flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new IntBoolState[size];
    }
}
