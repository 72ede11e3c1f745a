// Stand-in for an unidentified library change callback.
package callbacks;

import java.util.List;

public interface ChangeCallback {
    void requestUpdate();

    void checkLists(List oldList, List newList, List scheduleCalls);

    void requireList(List list);
}
