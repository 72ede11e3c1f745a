/*
 * Immutable value of two strings and an optional Integer, written as SafeParcel fields 1 (name), 2
 * (tag) and 3 (count) for StringIntParcelCreator.
 */
package app.dynamite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StringIntParcel> CREATOR = new StringIntParcelCreator();
   
   public final String name;
   public final String tag;
   public final Integer count;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.name);
      SafeParcelWriter.writeString(parcel, 2, this.tag);
      Integer countValue = this.count;
      // Field 3 is written only for a non-null count, so a null count leaves no field and the
      // reader keeps its default of null.
      if (countValue != null) {
         SafeParcelWriter.writeHeader(parcel, 3, 4);
         parcel.writeInt(countValue);
      }

      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * The constructor takes count before tag, which differs from the wire order of tag in field 2
    * and count in field 3.
    */
   public StringIntParcel(String name, Integer count, String tag) {
      this.name = name;
      this.tag = tag;
      this.count = count;
   }
}
