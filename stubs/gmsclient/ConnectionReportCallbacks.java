// Stand-in for Play services' BaseGmsClient.ConnectionProgressReportCallbacks.
package gmsclient;

import gmscommon.ConnectionResult;

public interface ConnectionReportCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
