package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import n7.a_2;

import d1.g_2;

/**
 * Writes flag as field 1 and code as field 2; IntBoolStateCreator reads the same ids, so change
 * both together.
 */
public final class IntBoolState extends a_2 {
   public static final Parcelable.Creator<IntBoolState> CREATOR = new IntBoolStateCreator();
   
   public final boolean flag;
   public final int code;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = g_2.m0(parcel, 20293);
      g_2.l0(parcel, 1, 4);
      parcel.writeInt(this.flag ? 1 : 0);
      g_2.l0(parcel, 2, 4);
      parcel.writeInt(this.code);
      g_2.o0(parcel, header);
   }

   public IntBoolState(int code, boolean flag) {
      this.flag = flag;
      this.code = code;
   }
}
