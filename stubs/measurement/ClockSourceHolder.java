// Stand-in for the measurement SDK's upload-response receiver.
package measurement;

import java.util.Map;

public interface ClockSourceHolder {
    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
