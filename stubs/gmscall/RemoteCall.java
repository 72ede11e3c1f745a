// Stand-in for Play services' RemoteCall: one call on a connected client, completing a task source.
package gmscall;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object taskSource) throws RemoteException;
}
