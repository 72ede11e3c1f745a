// Stand-in for datatransport's MetadataBackendRegistry: the backends the manifest names, with the creation context.
package crashstore;

import android.content.Context;

import app.core2.MultiPurposeHolder;

public final class ContextBoundStore {
    public final MultiPurposeHolder backends;
    public final Object creationContextFactory;

    public ContextBoundStore(Context context, Object creationContextFactory) {
        this.backends = new MultiPurposeHolder(context, 25);
        this.creationContextFactory = creationContextFactory;
    }
}
