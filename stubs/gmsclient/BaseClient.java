// Stand-in for Play services' BaseGmsClient. Play services can't be had: the bound service proxy is whatever the host sets.
package gmsclient;

import java.util.HashSet;
import java.util.Set;

public class BaseClient {
    public ConnectionFailedListener failedListener;
    public final Set<Object> scopes = new HashSet<>();
    public Object service;
    /** The scopes of the last service request. */
    public Set<Object> requestedScopes;

    public Set<Object> getScopes() {
        return scopes;
    }

    public void getRemoteService(Object accountAccessor, Set<Object> scopes) {
        // Records the scopes only; BaseGmsClient sends the request to the bound service.
        requestedScopes = scopes;
    }

    public Object getService() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
