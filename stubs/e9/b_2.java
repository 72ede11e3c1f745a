// Stand-in for sqflite's DatabaseWorkerPoolImpl: idle (C) and busy (D) workers, the worker a database is held to (F), the waiting tasks.
package e9;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;

public class b_2 {
    public final HashSet<jb.g_2> C = new HashSet<>();
    public final HashSet<jb.g_2> D = new HashSet<>();
    public final HashMap<Integer, jb.g_2> F = new HashMap<>();
    public final ArrayDeque<jb.f_2> waiting = new ArrayDeque<>();

    /** tryPostingTaskToWorker: an idle worker takes the first waiting task it may run. */
    public synchronized void h(jb.g_2 worker) {
        if (!C.contains(worker)) return;
        for (jb.f_2 task : waiting) {
            jb.g_2 held = F.get(task.a());
            if (held == null || held == worker) {
                waiting.remove(task);
                C.remove(worker);
                D.add(worker);
                if (task.a() != null) F.put(task.a(), worker);
                new app.task.MultiTaskRunnable(1, worker, task).run();
                return;
            }
        }
    }
}
