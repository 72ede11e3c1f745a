package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

public final class PendingIntentHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        PendingIntent pi = null;
        int pos = c_2.c0(parcel);
        // Reads until the position reaches pos from c_2.c0, then calls c_2.u with that same pos.
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // Only id 1 is read, and pi stays null when no field 1 is present.
            if (((char) field) != 1) {
                c_2.V(parcel, field);
            } else {
                pi = (PendingIntent) c_2.n(parcel, field, PendingIntent.CREATOR);
            }
        }
        c_2.u(parcel, pos);
        return new PendingIntentHolder(pi);
    }

    @Override
    public Object[] newArray(int size) {
        return new PendingIntentHolder[size];
    }
}
