// Stand-in for measurement's binder parcel helpers: a presence int before each parcelable, binders as strong binders.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class g6_2 {
    public static final ClassLoader a = g6_2.class.getClassLoader();

    public static void b(Parcel parcel, Parcelable value) {
        parcelio.ParcelWriter.write(parcel, value);
    }

    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
