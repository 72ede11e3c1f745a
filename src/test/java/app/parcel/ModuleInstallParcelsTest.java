/*
 * Sends each module-install parcelable through an Android Parcel and checks that every field comes
 * back as written, including null and zero. roundTrip writes the value, rewinds, and reads it back
 * through the type's CREATOR, so the field order in writing and reading must match.
 * LongRangeParcel's constructor refuses a zero second long before anything is written. fromBytes
 * builds a readable parcel from raw marshalled bytes.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.dynamite.NestedFlagsParcel;
import app.dynamite.StringIntParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleInstallParcelsTest {
    @Test
    public void moduleInstallParcelsComeBackAsWritten() {
        BoolIntState response = roundTrip(new BoolIntState(7, true), BoolIntState.CREATOR);
        assertEquals("7 true", response.code + " " + response.flag);
        IntBoolState availability = roundTrip(new IntBoolState(3, true), IntBoolState.CREATOR);
        assertEquals("3 true", availability.code + " " + availability.flag);
        // Each field gets a distinct value, so a swapped read order would show up in the joined
        // string.
        LongRangeParcel update = roundTrip(new LongRangeParcel(11, 4, 512L, 2048L, 0), LongRangeParcel.CREATOR);
        assertEquals("11 4 512 2048 0", update.firstInt + " " + update.secondInt + " " + update.lowLong + " " + update.highLong + " " + update.extraInt);
        // The PendingIntent that is read back is compared by equality, not identity, with the one
        // written.
        PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 5, new Intent("install"), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(intent, roundTrip(new PendingIntentHolder(intent), PendingIntentHolder.CREATOR).pendingIntent);
        NestedFlagsParcel options = roundTrip(new NestedFlagsParcel(new StringIntParcel("gpu", 2, "tflite"), true, false), NestedFlagsParcel.CREATOR);
        assertEquals("gpu tflite 2 true false", options.nested.name + " " + options.nested.tag + " " + options.nested.count + " " + options.enabled + " " + options.active);
    }

    @Test
    public void absentValuesStayAbsentAndZeroStaysZero() {
        // null and 0 must come back as different values, so the format cannot store an absent
        // Integer as 0.
        StringIntParcel unset = roundTrip(new StringIntParcel("a", null, null), StringIntParcel.CREATOR);
        assertEquals("a null null", unset.name + " " + unset.tag + " " + unset.count);
        assertEquals(Integer.valueOf(0), roundTrip(new StringIntParcel("a", 0, "t"), StringIntParcel.CREATOR).count);
        assertNull(roundTrip(new NestedFlagsParcel(null, false, true), NestedFlagsParcel.CREATOR).nested);
        // Both longs being null passes the constructor's check, and the int after them still reads
        // back as 6.
        LongRangeParcel noProgress = roundTrip(new LongRangeParcel(1, 2, null, null, 6), LongRangeParcel.CREATOR);
        assertEquals("null null 6", noProgress.lowLong + " " + noProgress.highLong + " " + noProgress.extraInt);
        assertNull(roundTrip(new PendingIntentHolder(null), PendingIntentHolder.CREATOR).pendingIntent);
    }

    @Test
    public void progressWithAZeroTotalIsRefused() {
        // With 5L then 0L, the constructor throws with exactly this message.
        assertEquals("Given Long is zero", assertThrows(IllegalArgumentException.class, () -> new LongRangeParcel(1, 2, 5L, 0L, 0)).getMessage());
    }

    /** The value as a parcel hands it on: written, then read back through its creator. */
    public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding to 0, createFromParcel would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The parcel goes back to the pool only after read has been built from it.
        parcel.recycle();
        return read;
    }

    /** A parcel that reads back the marshalled bytes from their start. */
    public static Parcel fromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        // The position is reset to 0 so that reads start at the first byte.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
