/*
 * Base for components that wrap one object in wrapped, whose type depends on the constructor used:
 * an AppContext, a ViewStateHolder, a 20-slot ArrayDeque of pending entries, or any Object. Each
 * method casts wrapped to the type it needs, so it works only on an instance built with that kind
 * and otherwise throws ClassCastException. The ComponentProvider getters throw
 * NullPointerException unless a subclass overrides them.
 */
package app.analytics2;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;

public abstract class BaseWrapper implements ComponentProvider, loader.LoaderFactory {
    public final Object wrapped;

    public abstract config.Config buildConfig();
    public abstract helper.ContextHelper createHelper(Context context);

    @Override
    public CoreConfigFlags getConfig() {
        // throw null raises a NullPointerException, as do the getters below.
        throw null;
    }

    @Override
    public AppLogger getLogger() {
        throw null;
    }

    @Override
    public tracking.Tracker getTracker() {
        throw null;
    }

    @Override
    public UploadExecutor getExecutor() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    /**
     * Maps the view to a code and compares it with holder.expectedState: no view gives 0, VISIBLE
     * gives 2 (or 4 when alpha is 0), INVISIBLE gives 4, GONE gives 3. The result is true on a
     * match or when neither side is 2, so GONE against 4 gives true and VISIBLE against 4 gives
     * false.
     */
    public boolean isViewVisible() {
        ui.ViewStateHolder holder = (ui.ViewStateHolder) wrapped;
        View view = holder.target.view;

        int state;
        if (view == null) {
            state = 0;
        } else if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
            switch (view.getVisibility()) {
                case 0:
                    state = 2;
                    break;
                case 4:
                    state = 4;
                    break;
                case 8:
                    state = 3;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
            }
        } else {
            state = 4;
        }

        return state == holder.expectedState || state != 2 && holder.expectedState != 2;
    }

    public void addPending(resource.PoolEntry task) {
        ArrayDeque queue = (ArrayDeque) wrapped;
        // Holds at most 20 entries; a task offered to a full queue is dropped without error.
        if (queue.size() < 20) {
            queue.offer(task);
        }
    }

    public void drain() {
        UploadExecutor executor = ((AppContext) wrapped).executor;
        AppContext.ensureInitialized(executor);
        executor.drain();
    }

    /**
     * Only delegates to drain, so it needs an AppContext in wrapped just as drain does.
     */
    public void checkOnWorkerThread() {
        drain();
    }

    public void checkInitialized() {
        AppContext.ensureInitialized(wrapped);
    }

    @Override
    public loader.ModelLoader build(loader.MultiLoaderFactory request) {
        return new loader.DelegatingLoader((resource.Source) this.wrapped, 2);
    }

    public BaseWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public BaseWrapper(AppContext wrapped) {
        // Unlike the Object overload, this one rejects a null context at construction.
        Preconditions.checkNotNull(wrapped);
        this.wrapped = wrapped;
    }

    public BaseWrapper() {
        char[] chars = util.CharTable.CHARS;
        this.wrapped = new ArrayDeque<>(20);
    }

    public BaseWrapper(ui.ViewStateHolder holder) {
        // getClass throws NullPointerException for a null holder before it is stored.
        holder.getClass();
        this.wrapped = holder;
    }
}
