// Stand-in for Play services' ConnectionResult: 0 is success.
package gmscommon;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
