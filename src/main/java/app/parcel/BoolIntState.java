/*
 * Immutable int code plus boolean flag, written as SafeParcel field 1 (the int) and field 2 (the
 * flag as 1 or 0). BoolIntStateCreator reads them back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BoolIntState extends AbstractSafeParcelable {
   public static final Parcelable.Creator<BoolIntState> CREATOR = new BoolIntStateCreator();
   public final int code;
   public final boolean flag;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Each header declares size 4, matching the int size the reader checks for.
      SafeParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.code);
      SafeParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.flag ? 1 : 0);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public BoolIntState(int code, boolean flag) {
      this.code = code;
      this.flag = flag;
   }
}
