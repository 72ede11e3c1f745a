package vn.brirobex.meet;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The ongoing-call foreground service. */
public class OngoingCallService extends Service {
    /** The pending "call started" callback, completed once by s8.h_2.H. */
    public static fd.l_2 callState;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
