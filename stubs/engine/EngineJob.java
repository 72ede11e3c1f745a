// Stand-in for Glide's EngineJob: the executors a decode job runs on.
package engine;

import java.util.concurrent.Executor;

public final class EngineJob {
    public boolean useUnlimitedPool;
    public Executor unlimitedExecutor;
    public Executor sourceExecutor;
}
