// Stand-in for media3's ParserException.
package c1;

import java.io.IOException;

public class n0_2 extends IOException {
    public n0_2(String message) {
        super(message);
    }
}
