// Stand-in for datatransport's LogResponse: a is nextRequestWaitMillis from the response body.
package t6;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class p0_2 {
    public final long a;

    public p0_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static p0_2 a(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        char[] chunk = new char[1024];
        for (int n; (n = reader.read(chunk)) > 0; ) body.append(chunk, 0, n);
        try {
            // A missing nextRequestWaitMillis gives 0 here; datatransport throws IOException
            // instead.
            return new p0_2(new JSONObject(body.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
