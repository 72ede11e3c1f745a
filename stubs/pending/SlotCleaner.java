// Stand-in for an unidentified library's slot flush: runs and empties each pending slot.
package pending;

import java.util.ArrayList;
import java.util.List;

public class SlotCleaner {
    public final List<RunnableSlot> slots = new ArrayList<>();

    public static void flush(SlotCleaner cleaner) {
        for (RunnableSlot slot : cleaner.slots) {
            Runnable runnable = slot.runnable;
            slot.runnable = null;
            if (runnable != null) runnable.run();
        }
    }
}
