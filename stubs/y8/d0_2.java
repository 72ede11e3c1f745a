// Stand-in for an unidentified library's future handler: the futures (t) and values (q) it is handed, in order.
package y8;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public final List<Object> handed = new ArrayList<>();

    public void t(com.google.common.util.concurrent.ListenableFuture future) {
        handed.add(future);
    }

    public void q(t8.d0_2 value) {
        handed.add(value);
    }
}
