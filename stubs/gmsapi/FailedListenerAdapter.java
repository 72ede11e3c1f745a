// Stand-in for Play services' adapter that hands a connection failure to the API's listener.
package gmsapi;

import gmsclient.ConnectionFailedListener;
import gmscommon.ConnectionResult;

public final class FailedListenerAdapter {
    public final ConnectionFailedListener listener;

    public FailedListenerAdapter(ConnectionFailedListener listener) {
        this.listener = listener;
    }

    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
