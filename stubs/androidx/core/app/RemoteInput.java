// Stand-in for androidx.core RemoteInput: the key the answer comes back under, its label, extras and data types.
package androidx.core.app;

import android.os.Bundle;

import java.util.Set;

public final class RemoteInput {
    public final String resultKey;
    public final CharSequence label;
    public final Bundle extras;
    public final Set<String> allowedDataTypes;

    public RemoteInput(String resultKey, CharSequence label, Bundle extras, Set<String> allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }
}
