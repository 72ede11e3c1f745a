// Stand-in for an R8-merged datatransport lambda: (eventStore, 1) is the Uploader's clean-up critical section.
package app.scheduler.config;

public final class j implements c7.b_2 {
    public final Object target;
    public final int kind;

    public j(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object d() {
        return ((b7.d_2) target).cleanUp();
    }
}
