// Stand-in for an unidentified media3 renderer piece: the latest value (c0) that S computes from a track group (W).
package s1;

import java.util.concurrent.atomic.AtomicReference;

public class r_2 {
    public final AtomicReference<Object> c0 = new AtomicReference<>();
    public Object W;

    public Object S(j1.q0_2 group, Object selection, int index) {
        return new Object[] {group, selection, index};
    }
}
