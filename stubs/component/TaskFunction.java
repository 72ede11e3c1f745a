// Stand-in for datatransport's TransportRuntimeComponent: the graph's providers.
package component;

public final class TaskFunction {
    public supply.ValueSource executor;
    public supply.ValueSource backendRegistry;
    public supply.ValueSource eventStore;
    public supply.ValueSource runtime;
    public holder.ValueHolder appContext;
    public app.scheduler.config.StateHolder schemaManager;
}
