// Stand-in for an R8-merged lambda: (eventStore, 1) is datatransport's Uploader clean-up critical section; (eventTime, counters, 29) is media3's video-disabled analytics event.
package app.scheduler.config;

public final class j implements c7.b_2 {
    public final Object target;
    public final Object second;
    public final int kind;

    public j(Object target, int kind) {
        this(target, null, kind);
    }

    public j(Object target, Object second, int kind) {
        this.target = target;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object d() {
        return ((b7.d_2) target).cleanUp();
    }
}
