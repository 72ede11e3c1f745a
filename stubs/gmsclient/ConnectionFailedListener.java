// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener.
package gmsclient;

import gmscommon.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
