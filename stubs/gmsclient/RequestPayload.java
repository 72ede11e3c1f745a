// Stand-in for the Parcelable request a Play services call sends.
package gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestPayload implements Parcelable {
    public final String value;

    public RequestPayload(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
