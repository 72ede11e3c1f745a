/*
 * Immutable value holding a nested StringIntParcel and two booleans. It is written as SafeParcel
 * fields 1 to 3, which NestedFlagsCreator reads back with the same numbering, so ids on both sides
 * must change together.
 */
package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NestedFlagsParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<NestedFlagsParcel> CREATOR = new NestedFlagsCreator();
   
   public final StringIntParcel nested;
   public final boolean enabled;
   public final boolean active;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeParcelable(parcel, 1, this.nested, flags);
      // Each boolean goes out as a 4-byte int, 1 or 0, after a header declaring size 4. That is
      // the size readBoolean expects on the reading side.
      SafeParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      SafeParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.active ? 1 : 0);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public NestedFlagsParcel(StringIntParcel nested, boolean enabled, boolean active) {
      this.nested = nested;
      this.enabled = enabled;
      this.active = active;
   }
}
