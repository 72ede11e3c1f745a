// Stand-in for two datatransport providers merged by R8 (kind): 0 the package name, 1 the scheduler config on a clock.
package store;

import javax.inject.Provider;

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
        return new app.scheduler.config.SchedulerConfigImpl((d7.a_2) source.get(), new java.util.HashMap());
    }
}
