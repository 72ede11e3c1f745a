// Stand-in for measurement's AppMetadata creator: reads the fields AppMetadata.writeToParcel writes, by id.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator<AppMetadata> {
    @Override
    public AppMetadata createFromParcel(Parcel parcel) {
        String[] s = new String[40];
        long[] l = new long[40];
        int[] i = new int[40];
        Boolean collectionDefault = null;
        ArrayList appScopes = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = (char) header;
            switch (id) {
                case 2: case 3: case 4: case 5: case 8: case 12: case 25: case 26: case 27: case 31: case 35: case 36:
                    s[id] = SafeParcelReader.createString(parcel, header);
                    break;
                case 6: case 7: case 11: case 14: case 22: case 29: case 34: case 37: case 39:
                    l[id] = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9: case 10: case 15: case 16: case 18: case 28: case 30: case 32: case 38:
                    i[id] = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    collectionDefault = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    int size = SafeParcelReader.readSize(parcel, header);
                    int start = parcel.dataPosition();
                    appScopes = parcel.createStringArrayList();
                    parcel.setDataPosition(start + size);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppMetadata(s[2], s[3], s[4], s[5], l[6], l[7], s[8], i[9] != 0, i[10] != 0, l[11], s[12], l[14], i[15],
                i[16] != 0, i[18] != 0, collectionDefault, l[22], appScopes, s[25], s[26], s[27], i[28] != 0, l[29], i[30], s[31],
                i[32], l[34], s[35], s[36], l[37], i[38], l[39]);
    }

    @Override
    public AppMetadata[] newArray(int size) {
        return new AppMetadata[size];
    }
}
