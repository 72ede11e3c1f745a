/*
 * Rebuilds a PendingIntentHolder from SafeParcel format, reading field 1 as a PendingIntent
 * through its CREATOR and skipping any other id.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        PendingIntent pi = null;
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        // Reads until the position reaches pos from validateObjectHeader, then calls ensureAtEnd with that same pos.
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // Any id other than 1 is skipped. If field 1 never appears, pi stays null; if it
            // appears more than once, the last value wins.
            if (((char) field) != 1) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                pi = (PendingIntent) SafeParcelReader.createParcelable(parcel, field, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        return new PendingIntentHolder(pi);
    }

    @Override
    public Object[] newArray(int size) {
        return new PendingIntentHolder[size];
    }
}
