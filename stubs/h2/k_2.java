// Stand-in for media3's BinarySearchSeeker.TimestampSeeker.
package h2;

import java.io.IOException;

public interface k_2 {
    /** searchForTimestamp */
    j j(t_2 input, long targetTimestamp) throws IOException;
}
