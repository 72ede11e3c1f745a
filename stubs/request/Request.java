// Stand-in for datatransport's CreationContextFactory provider: the context and both clocks the backends are made with.
package request;

public final class Request implements javax.inject.Provider<Object> {
    public final holder.ValueHolder context;
    public final clock.EventClockFactory wallClock;
    public final clock.UptimeClockFactory monotonicClock;
    public final int kind;

    public Request(holder.ValueHolder context, clock.EventClockFactory wallClock, clock.UptimeClockFactory monotonicClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Returns the three values as an array, not the CreationContextFactory that datatransport
        // builds from them.
        return new Object[] {context.get(), wallClock.get(), monotonicClock.get()};
    }
}
