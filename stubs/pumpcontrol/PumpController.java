// Stand-in for the record plugin's recorder controller: the active session, and the failures reported.
package pumpcontrol;

import java.util.ArrayList;
import java.util.List;

public final class PumpController {
    public PumpSession activeSession;
    public final List<Throwable> failures = new ArrayList<>();

    /** Ends the session, as succeeded or not with its cause, then runs then (defaults: R8's mask). */
    public static void endSession(PumpController controller, PumpSession session, boolean succeeded, Throwable cause, Runnable then, int defaults) {
        session.ended = true;
        session.succeeded = succeeded;
        session.cause = cause;
        if (then != null) then.run();
    }
}
