/*
 * An immutable record of a name, a timestamp and a count, written in the safe-parcel format under
 * field ids 1, 2 and 3. The string goes through writeString, the long under an 8-byte header and
 * the int under a 4-byte header.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimedIdentifier extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedIdentifier> CREATOR = new TimedIdentifierCreator();
    public final String name;
    public final long timestamp;
    public final int count;

    /**
     * Takes the timestamp before the name, while the parcel puts name under id 1 and timestamp
     * under id 2.
     */
    public TimedIdentifier(
            final long timestamp,
            final String name,
            final int count) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
