// Stand-in for three datatransport providers merged by R8 (kind): 0 the event store, 10 the runtime over the uploader (the app's),
// 1 the scheduler that keeps an event and schedules its upload.
package store;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Kinds 0 and 10 keep only the lock timeout or the uploader, and kind 1 drops the registry and
 * guard, unlike datatransport's factories, which pass every dependency to the store, runtime and
 * scheduler they build.
 */
public final class PreferenceWriter implements Provider<Object> {
    public final int kind;
    public final Provider[] inputs;

    public PreferenceWriter(clock.EventClockFactory eventClock, clock.UptimeClockFactory uptimeClock, StoreConfigFactory config,
            app.scheduler.config.StateHolder schema, Provider packageName, int kind) {
        this.kind = kind;
        this.inputs = new Provider[] {config};
    }

    public PreferenceWriter(Provider executor, Provider registry, scheduling.WorkFactory workScheduler,
            Provider eventStore, Provider guard) {
        this.kind = 1;
        this.inputs = new Provider[] {executor, workScheduler, eventStore};
    }

    public PreferenceWriter(clock.EventClockFactory eventClock, clock.UptimeClockFactory uptimeClock, PreferenceWriter scheduler,
            app.scheduler.config.UploadTaskFactory uploader, scheduling.WorkFactory workInitializer, int kind) {
        this.kind = kind;
        this.inputs = new Provider[] {uploader};
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                b7.q_2 store = new b7.q_2();
                store.lockTimeoutMs = (Long) inputs[0].get();
                return store;
            case 10:
                return u6.v_2.instance = new u6.v_2((app.scheduler.config.p_2) inputs[0].get());
            default:
                Executor executor = (Executor) inputs[0].get();
                app.scheduler.config.e_2 scheduler = (app.scheduler.config.e_2) inputs[1].get();
                b7.q_2 events = (b7.q_2) inputs[2].get();
                return (java.util.function.BiConsumer<u6.t_2, Object>) (context, event) -> executor.execute(() -> {
                    synchronized (events.events) {
                        events.events.computeIfAbsent(context, c -> new ArrayList<>()).add(event);
                    }
                    scheduler.l(context, 1, false);
                });
        }
    }
}
