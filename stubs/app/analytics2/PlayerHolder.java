// Stand-in for the measurement SDK's component base whose components report readiness.
package app.analytics2;

import android.content.Context;

public abstract class PlayerHolder extends BaseFlushWrapper {
    protected PlayerHolder(AppContext context) {
        super(context);
    }

    public abstract boolean isReady();

    // The two builders below belong to another role merged into BaseWrapper.
    @Override
    public config.Config buildConfig() {
        throw new UnsupportedOperationException();
    }

    @Override
    public helper.ContextHelper createHelper(Context context) {
        throw new UnsupportedOperationException();
    }
}
