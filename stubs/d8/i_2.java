// Stand-in for the TFLite client's flag context holder: its lock, the current context and how often it was rebuilt.
package d8;

import java.util.concurrent.atomic.AtomicInteger;

public final class i_2 {
    public static final Object a = new Object();
    public static g_2 b;
    public static final AtomicInteger c = new AtomicInteger();
}
