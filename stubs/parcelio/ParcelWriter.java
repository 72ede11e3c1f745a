// Stand-in for Play services' binder parcel helper: a binder callback, or a Parcelable behind a presence flag.
package parcelio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    /** A binder callback, or a Parcelable behind a presence flag. */
    public static void write(Parcel parcel, Object value) {
        if (value instanceof android.os.IInterface) {
            parcel.writeStrongBinder(((android.os.IInterface) value).asBinder());
        } else if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        }
    }
}
