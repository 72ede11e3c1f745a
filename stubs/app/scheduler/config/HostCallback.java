// Stand-in for an R8-merged library lambda: runs the callback its host holds (subject).
package app.scheduler.config;

import app.task.CallbackHost;

public final class HostCallback implements Runnable {
    public final CallbackHost host;
    public final int kind;

    public HostCallback(CallbackHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) host.subject).run();
    }
}
