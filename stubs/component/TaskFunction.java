// Stand-in for datatransport's TransportRuntimeComponent: the graph's providers.
package component;

public final class TaskFunction {
    public javax.inject.Provider executor;
    public javax.inject.Provider backendRegistry;
    public javax.inject.Provider eventStore;
    public javax.inject.Provider runtime;
    public holder.ValueHolder appContext;
    public app.scheduler.config.StateHolder schemaManager;
}
