// Stand-in for datatransport's BatchedLogRequest: the log requests of one upload.
package t6;

import java.util.List;

public final class n_2 {
    public final List<Object> logRequests;

    public n_2(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
