// Stand-in for Firebase's CrashlyticsController: the unsent-report check (s, p), the send-or-delete answer (q, r) and the reports; no Crashlytics server is reached.
package k9;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class p_2 {
    public final AtomicBoolean s = new AtomicBoolean();
    public final TaskCompletionSource p = new TaskCompletionSource();
    public final TaskCompletionSource q = new TaskCompletionSource();
    public final TaskCompletionSource r = new TaskCompletionSource();
    /** The user metadata (user id, keys) of the session. */
    public metadata.SessionMetadata d;
    /** The sessions not yet closed. */
    public final java.util.Set<String> openSessions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The folder of the reports that wait to be sent. */
    public java.io.File reports;
    /** The reports sent, as their text. */
    public final java.util.List<String> sent = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** With none waiting, or collection on, the reports are sent at once; else Dart answers (q) whether to send or delete them. */
    public void submitAllReports(boolean collectionEnabled) {
        java.io.File[] waiting = reports.listFiles();
        boolean ask = waiting.length > 0 && !collectionEnabled;
        p.trySetResult(ask);
        (ask ? q.getTask() : Tasks.forResult(Boolean.TRUE)).continueWith(Runnable::run, decision -> {
            for (java.io.File report : waiting) {
                if (Boolean.TRUE.equals(decision.getResult())) sent.add(new String(java.nio.file.Files.readAllBytes(report.toPath())));
                report.delete();
            }
            r.trySetResult(null);
            return null;
        });
    }

    /** Closes every open session but the current one. */
    public void c(String currentSessionId, Boolean onDemand) {
        // onDemand is ignored and only the ids are dropped, whereas Crashlytics finalizes the
        // closed sessions' reports.
        openSessions.retainAll(java.util.Collections.singleton(currentSessionId));
    }
}
