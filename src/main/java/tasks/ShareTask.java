package tasks;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import app.platform.SharedContentHandler;

/** Work handed to an executor or the main thread, chosen by kind. */
public final class ShareTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ShareTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // An incoming share: copied off the main thread, then staged for Dart on the main thread.
                Map shared = SharedContentHandler.collectSharedFiles((Context) target, (Intent) payload);
                if (shared == null) return;
                SharedContentHandler.mainHandler.post(() -> {
                    SharedContentHandler.pendingValue = shared;
                    ac.t_2 sink = SharedContentHandler.eventSink;
                    if (sink != null) sink.a("onShare", null, null);
                });
                break;
            }
        }
    }
}
