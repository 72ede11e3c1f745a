// Stand-in for R8's merged anonymous HashMap subclasses; kind tells them apart.
package collect;

import java.util.HashMap;

public class CompactMap extends HashMap {
    public final int kind;

    public CompactMap(int kind) {
        this.kind = kind;
    }
}
