package s8;

import vn.brirobex.meet.OngoingCallService;

/** The ongoing-call helpers. */
public final class h_2 {
    /** Completes and clears the pending "call started" callback with the given result. */
    public static void H(boolean started) {
        fd.l_2 callback = OngoingCallService.callState;
        OngoingCallService.callState = null;
        if (callback != null) callback.invoke(started);
    }
}
