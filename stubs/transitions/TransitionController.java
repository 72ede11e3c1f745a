// Stand-in for androidx.fragment's SpecialEffectsController: the operations still running.
package transitions;

import java.util.ArrayList;
import java.util.List;

public final class TransitionController {
    public final List<TransitionOperation> running = new ArrayList<>();

    public void complete(TransitionOperation operation) {
        running.remove(operation);
        operation.completed = true;
    }
}
