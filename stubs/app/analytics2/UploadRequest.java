// Stand-in for the measurement SDK's upload request: where a batch goes and the headers it carries.
package app.analytics2;

import java.util.Map;

public final class UploadRequest {
    public final String url;
    public final Map headers;

    public UploadRequest(String url, Map headers) {
        this.url = url;
        this.headers = headers;
    }
}
