/*
 * Makes drain final so subclasses cannot replace it: it takes the AppContext's executor, checks it
 * is initialized, then drains it.
 */
package app.analytics2;

public abstract class BaseFlushWrapper extends BaseWrapper {
    @Override
    public final void drain() {
        UploadExecutor executor = ((AppContext) this.wrapped).executor;
        AppContext.ensureInitialized(executor);
        executor.drain();
    }

    public BaseFlushWrapper(AppContext context) {
        super(context);
    }
}
