/*
 * Wraps one PendingIntent as SafeParcel field 1 so it can be sent as part of a SafeParcel object.
 * PendingIntentHolderCreator reads it back.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PendingIntentHolder extends AbstractSafeParcelable {
   public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new PendingIntentHolderCreator();
   public final PendingIntent pendingIntent;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Passes the caller's flags through to the PendingIntent's own writing.
      SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   public PendingIntentHolder(PendingIntent pendingIntent) {
      this.pendingIntent = pendingIntent;
   }
}
