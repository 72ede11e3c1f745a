// Stand-in for datatransport's ExecutionModule executor: one worker thread.
package component;

public final class ExecutorFactory implements javax.inject.Provider<Object> {
    public static final ExecutorFactory instance = new ExecutorFactory();

    @Override
    public Object get() {
        return java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
