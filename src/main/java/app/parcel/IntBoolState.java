/*
 * Holds the same two values as BoolIntState but swaps their wire order: field 1 is the flag and
 * field 2 is the code. IntBoolStateCreator reads them back in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolState extends AbstractSafeParcelable {
   public static final Parcelable.Creator<IntBoolState> CREATOR = new IntBoolStateCreator();
   
   public final boolean flag;
   public final int code;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The flag goes first as field 1, written as 1 or 0 in a 4-byte int.
      SafeParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.flag ? 1 : 0);
      SafeParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.code);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * The constructor still takes (code, flag), so callers must not confuse it with the field order
    * on the wire.
    */
   public IntBoolState(int code, boolean flag) {
      this.flag = flag;
      this.code = code;
   }
}
