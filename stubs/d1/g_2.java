// Stand-in for an R8 bag of statics: kotlin.io.ByteStreamsKt (copyTo) and Play services' SafeParcelWriter (parcelio.ParcelWriter).
package d1;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import parcelio.ParcelWriter;

public final class g_2 {
    public static long f(InputStream input, OutputStream output) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static int m0(Parcel parcel, int id) {
        return ParcelWriter.beginHeader(parcel, id);
    }

    public static void o0(Parcel parcel, int start) {
        ParcelWriter.finishHeader(parcel, start);
    }

    public static void l0(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void h0(Parcel parcel, int id, String value) {
        ParcelWriter.writeString(parcel, id, value);
    }

    public static void g0(Parcel parcel, int id, Parcelable value, int flags) {
        ParcelWriter.writeParcelable(parcel, id, value, flags);
    }

    public static void f0(Parcel parcel, int id, Long value) {
        ParcelWriter.writeLongObject(parcel, id, value);
    }

    public static void a0(Parcel parcel, int id, Bundle value) {
        ParcelWriter.writeBundle(parcel, id, value);
    }
}
