// Stand-in for two datatransport providers merged by R8 (kind): 0 the package name, 1 the scheduler config on a clock, with
// datatransport's default back-off per priority.
package store;

import java.util.HashMap;
import java.util.Set;

import javax.inject.Provider;

import app.scheduler.config.ConfigValueBuilderImpl;
import app.scheduler.config.JobFlag;
import app.scheduler.config.SchedulerConfig;
import app.scheduler.config.SchedulerConfigImpl;

public final class ValueFactory implements Provider<Object> {
    public final Provider source;
    public final int kind;

    public ValueFactory(Object source, int kind) {
        this.source = (Provider) source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) return ((android.content.Context) source.get()).getPackageName();
        HashMap<r6.f_2, SchedulerConfig.ConfigValue> values = new HashMap<>();
        values.put(r6.f_2.DEFAULT, value(30_000, Set.of()));
        values.put(r6.f_2.HIGHEST, value(1_000, Set.of()));
        values.put(r6.f_2.VERY_LOW, value(86_400_000, Set.of(JobFlag.NETWORK_UNMETERED, JobFlag.DEVICE_IDLE)));
        return new SchedulerConfigImpl((d7.a_2) source.get(), values);
    }

    /** A priority's back-off: its delta, at most a day, and the conditions its job needs. */
    private static SchedulerConfig.ConfigValue value(long delta, Set<JobFlag> flags) {
        ConfigValueBuilderImpl builder = new ConfigValueBuilderImpl();
        builder.delta = delta;
        builder.maxAllowedDelay = 86_400_000L;
        builder.flags = flags;
        return builder.build();
    }
}
