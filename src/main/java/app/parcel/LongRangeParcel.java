/*
 * Immutable group of three ints and two nullable Longs, written as SafeParcel fields 1 to 5 and
 * read back by LongRangeCreator. The constructor rejects one combination of the two Longs.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LongRangeParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<LongRangeParcel> CREATOR = new LongRangeCreator();
   
   public final Long lowLong;
   public final Long highLong;
   public final int firstInt;
   public final int secondInt;
   
   public final int extraInt;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The three ints are each written after a header of size 4, while the Longs go through
      // writeLongObject as fields 3 and 4.
      SafeParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.firstInt);
      SafeParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.secondInt);
      SafeParcelWriter.writeLongObject(parcel, 3, this.lowLong);
      SafeParcelWriter.writeLongObject(parcel, 4, this.highLong);
      SafeParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.extraInt);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public LongRangeParcel(int firstInt, int secondInt, Long lowLong, Long highLong, int extraInt) {
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.lowLong = lowLong;
      this.highLong = highLong;
      this.extraInt = extraInt;
      // The constructor throws only when lowLong is nonzero and highLong is zero: (5, 0) throws,
      // while (0, 0), (5, 7), (0, 9) and any pair with a null pass.
      if (lowLong != null && highLong != null && lowLong.longValue() != 0L && highLong.longValue() == 0L) {
         throw new IllegalArgumentException("Given Long is zero");
      }
   }
}
