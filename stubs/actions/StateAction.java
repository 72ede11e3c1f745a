// Stand-in for the key test of kotlinx.coroutines' distinctUntilChanged: whether a value repeats the previous one.
package actions;

import java.util.Objects;

public class StateAction {
    /** The merged role: 0 the key test, 1 the record-plugin stream's failure notice posted to its recorder. */
    public final int kind;

    public StateAction() {
        this(0);
    }

    public StateAction(int kind) {
        this.kind = kind;
    }

    public boolean equivalent(Object previous, Object value) {
        return Objects.equals(previous, value);
    }
}
