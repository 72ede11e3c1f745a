// Stand-in for media3's SystemHandlerWrapper.
package f1;

import android.os.Handler;

public final class f0_2 {
    public final Handler a;

    public f0_2(Handler a) {
        this.a = a;
    }

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
