// Stand-in for the key test of kotlinx.coroutines' distinctUntilChanged: whether a value repeats the previous one.
package actions;

import java.util.Objects;

public class StateAction {
    public boolean equivalent(Object previous, Object value) {
        return Objects.equals(previous, value);
    }
}
