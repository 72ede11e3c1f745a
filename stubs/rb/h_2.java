// Stand-in for Flutter's DartMessenger.SerialTaskQueue: tasks queued (b) for an executor (a), one drain pass at a time (c).
package rb;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class h_2 {
    public final Executor a;
    public final ConcurrentLinkedQueue<Runnable> b = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean c = new AtomicBoolean(false);

    public h_2(Executor executor) {
        this.a = executor;
    }
}
