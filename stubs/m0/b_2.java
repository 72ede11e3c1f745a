// Stand-in for androidx DataStore's CorruptionException: the stored file can't be read.
package m0;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
