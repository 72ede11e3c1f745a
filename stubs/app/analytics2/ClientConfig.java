// Stand-in for measurement's client config parcel: the client type it asks the service for.
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientConfig implements Parcelable {
    public static final Parcelable.Creator<ClientConfig> CREATOR = new Parcelable.Creator<ClientConfig>() {
        @Override
        public ClientConfig createFromParcel(Parcel parcel) {
            return of(ClientType.valueOf(parcel.readString()));
        }

        @Override
        public ClientConfig[] newArray(int size) {
            return new ClientConfig[size];
        }
    };

    public final ClientType type;

    private ClientConfig(ClientType type) {
        this.type = type;
    }

    public static ClientConfig of(ClientType type) {
        return new ClientConfig(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type.name());
    }
}
