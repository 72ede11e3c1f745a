// Stand-in for two datatransport providers merged by R8 (kind): 24 the JobScheduler-based work scheduler, 2 the work
// initializer that schedules an upload for each context with events.
package scheduling;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WorkFactory implements Provider<Object> {
    public final int kind;
    public final Provider[] inputs;

    public WorkFactory(holder.ValueHolder context, Provider eventStore, store.ValueFactory config,
            clock.UptimeClockFactory uptimeClock, int kind) {
        this.kind = kind;
        this.inputs = new Provider[] {context, config};
    }

    public WorkFactory(Provider executor, Provider eventStore, WorkFactory workScheduler,
            Provider guard, int kind) {
        this.kind = kind;
        this.inputs = new Provider[] {executor, eventStore, workScheduler};
    }

    @Override
    public Object get() {
        if (kind == 24) {
            return new app.scheduler.config.e_2((android.content.Context) inputs[0].get(),
                    (app.scheduler.config.SchedulerConfig) inputs[1].get());
        }
        Executor executor = (Executor) inputs[0].get();
        b7.q_2 store = (b7.q_2) inputs[1].get();
        app.scheduler.config.e_2 scheduler = (app.scheduler.config.e_2) inputs[2].get();
        // The guard argument is ignored in this stub, which copies the event store's keys under
        // its own lock; datatransport's work initializer loads the active contexts inside the
        // guard's critical section.
        return (Runnable) () -> executor.execute(() -> {
            ArrayList<u6.t_2> contexts;
            synchronized (store.events) {
                contexts = new ArrayList<>(store.events.keySet());
            }
            for (u6.t_2 context : contexts) scheduler.l(context, 1, true);
        });
    }
}
