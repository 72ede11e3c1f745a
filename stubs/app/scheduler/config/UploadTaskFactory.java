// Stand-in for datatransport's Uploader provider.
package app.scheduler.config;

import javax.inject.Provider;

public final class UploadTaskFactory implements Provider<Object> {
    public final Provider context;
    public final Provider eventStore;
    public final Provider workScheduler;

    public UploadTaskFactory(holder.ValueHolder context, Provider registry, Provider eventStore,
            scheduling.WorkFactory workScheduler, Provider executor, Provider guard, clock.EventClockFactory eventClock,
            clock.UptimeClockFactory uptimeClock, Provider healthMetrics) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    @Override
    public Object get() {
        // The other providers are dropped here, while datatransport's Uploader also gets the
        // backend registry, executor, guard and clocks.
        return new p_2((android.content.Context) context.get(), (b7.q_2) eventStore.get(), (e_2) workScheduler.get());
    }
}
