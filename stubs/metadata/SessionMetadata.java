// Stand-in for Crashlytics' UserMetadata: the session, the user id (marked until written), its store and the disk-write worker.
package metadata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class SessionMetadata {
    /** MetaDataStore: what was written for each session. */
    public static class Store {
        public final java.util.Map<String, String> userIds = new java.util.HashMap<>();
        public final java.util.Map<String, java.util.Map> keys = new java.util.HashMap<>();

        /**
         * Keeps values in memory only; Crashlytics' MetaDataStore writes them to files in the
         * session's folder.
         */
        public synchronized void writeUserId(String sessionId, String userId) {
            userIds.put(sessionId, userId);
        }

        public synchronized void writeKeys(String sessionId, java.util.Map keys, Object isInternal) {
            this.keys.put(sessionId + (Boolean.TRUE.equals(isInternal) ? "/internal" : ""), keys);
        }
    }

    public final String sessionId;
    public final Store store;
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final ExecutorService diskWrite = Executors.newSingleThreadExecutor();

    public SessionMetadata(String sessionId, Store store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
