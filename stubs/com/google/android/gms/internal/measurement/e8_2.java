// Stand-in for the Analytics measurement client: runs the queued operations in order and keeps what they set.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e8_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean collectionEnabled = true;
    public String userId;
    public String appInstanceId;
    /** Start of the current session in seconds, null until one starts. */
    public Long sessionId;

    public void a(Runnable operation) {
        executor.execute(operation);
    }
}
