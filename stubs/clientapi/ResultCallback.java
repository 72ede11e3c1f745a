// Stand-in for the binder callback a Play services call hands the service: the answer completes the task source.
package clientapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallback extends Binder implements IInterface {
    public final k7.o_2 client;
    public final TaskCompletionSource source;

    public ResultCallback(k7.o_2 client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.trySetResult(data.readInt());
        return true;
    }
}
