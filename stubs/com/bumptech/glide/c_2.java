// Stand-in for an R8 bag of statics: datastore's preferencesDataStore (L), emoji2's default config (h), Play services' SafeParcelReader, reading what parcelio.ParcelWriter writes, and media3's Util.toUpperInvariant (b0).
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    /** emoji2's DefaultEmojiCompatConfig.create: the system emoji font provider's config, or null when there is none. */
    public static emoji.FontRequestConfig h(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new emoji.FontRequestConfig(new emoji.FontLoader(context, provider));
            }
        }
        return null;
    }

    public static String b0(String text) {
        return text == null ? null : text.toUpperCase(java.util.Locale.US);
    }

    public static q0.c_2 L(String name, l1.w_2 corruptionHandler, Function1 produceMigrations, int mask) {
        return new q0.c_2(name, corruptionHandler, produceMigrations);
    }

    /** Reads the object header (id 20293); returns the position where the object ends. */
    public static int c0(Parcel parcel) {
        int header = parcel.readInt();
        int size = R(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The size of the field whose header was just read. */
    public static int R(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void h0(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int O(Parcel parcel, int header) {
        h0(parcel, R(parcel, header), 4);
        return parcel.readInt();
    }

    public static boolean M(Parcel parcel, int header) {
        return O(parcel, header) != 0;
    }

    public static long P(Parcel parcel, int header) {
        h0(parcel, R(parcel, header), 8);
        return parcel.readLong();
    }

    public static Long Q(Parcel parcel, int header) {
        int size = R(parcel, header);
        if (size == 0) return null;
        h0(parcel, size, 8);
        return parcel.readLong();
    }

    public static String o(Parcel parcel, int header) {
        int size = R(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Parcelable n(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = R(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Parcelable value = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field this reader does not know. */
    public static void V(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + R(parcel, header));
    }

    public static void u(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
