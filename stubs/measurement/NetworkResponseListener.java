// Stand-in for the measurement SDK's network response listener.
package measurement;

import java.util.Map;

public interface NetworkResponseListener {
    void notifyResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
