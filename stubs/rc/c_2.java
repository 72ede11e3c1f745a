// Stand-in for datatransport's retries.Function: one try of a request that may be retried (here the CCT upload).
package rc;

public interface c_2 {
    ga.h_2 e(m.h3_2 request) throws java.io.IOException;
}
