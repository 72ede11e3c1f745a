/*
 * Rebuilds a ConditionalUserProperty from a Parcel written in the SafeParcel layout.
 * createFromParcel validates the object header to learn where the object ends, reads tagged fields
 * one at a time up to that point, storing each by its field id, and then checks it stopped exactly
 * at the end before calling the constructor. Fields may arrive in any order, and any that never
 * appear keep their initial null, zero or false.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        long value = 0;
        long value2 = 0;
        long value3 = 0;
        boolean flag = false;
        String text2 = null;
        UserAttribute userAttribute = null;
        String text3 = null;
        EventData eventData = null;
        EventData eventData2 = null;
        EventData eventData3 = null;
        // The returned end position bounds the loop, so no field read runs into data after this
        // object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Casting the header to char keeps its low 16 bits, the field id; the full header goes
            // to each reader so it can find the field's size.
            int header = parcel.readInt();
            // If a field id repeats, the later value overwrites the earlier one.
            switch ((char) header) {
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    text2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Nested objects are read through their own CREATOR.
                    userAttribute = (UserAttribute) SafeParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
                    break;
                case 5:
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    text3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    eventData = (EventData) SafeParcelReader.createParcelable(parcel, header, EventData.CREATOR);
                    break;
                case 9:
                    value2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    eventData2 = (EventData) SafeParcelReader.createParcelable(parcel, header, EventData.CREATOR);
                    break;
                case 11:
                    value3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    eventData3 = (EventData) SafeParcelReader.createParcelable(parcel, header, EventData.CREATOR);
                    break;
                default:
                    // Ids with no case here, such as 1 or anything above 12, are skipped by their
                    // size, so a parcel carrying extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not finish exactly at end, for example when a field's size ran
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 12 in order.
        return new ConditionalUserProperty(text, text2, userAttribute, value, flag, text3, eventData, value2, eventData2, value3, eventData3);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as ConditionalUserProperty so array reads from a Parcel get the right element
        // type.
        return new ConditionalUserProperty[size];
    }
}
