// Stand-in for datatransport's SQLiteEventStore: the events of each context kept in memory, and the guard's lock.
package b7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class q_2 implements d_2, c7.c_2 {
    public final HashMap<u6.t_2, ArrayList<Object>> events = new HashMap<>();
    public final ReentrantLock lock = new ReentrantLock();
    public long lockTimeoutMs = 10000;

    /** runCriticalSection: runs the section under the lock; SynchronizationException when the lock stays taken. */
    public Object r(c7.b_2 section) {
        // Unlike SQLiteEventStore, which retries opening an exclusive database transaction until
        // the timeout, this stub waits on an in-memory lock.
        try {
            if (!lock.tryLock(lockTimeoutMs, TimeUnit.MILLISECONDS)) throw new c7.a_2("Timed out while trying to acquire the lock.");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new c7.a_2("Interrupted while trying to acquire the lock.");
        }
        try {
            return section.d();
        } finally {
            lock.unlock();
        }
    }

    /** Drops the contexts that have no event left; returns how many. */
    @Override
    public int cleanUp() {
        // Unlike SQLiteEventStore, whose cleanUp deletes events older than the retention period
        // and counts those events, this stub deletes no event and counts only the emptied contexts
        // it drops.
        synchronized (events) {
            int before = events.size();
            events.values().removeIf(ArrayList::isEmpty);
            return before - events.size();
        }
    }
}
