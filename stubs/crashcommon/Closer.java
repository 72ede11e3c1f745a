// Stand-in for Crashlytics' CommonUtils.closeOrLog.
package crashcommon;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class Closer {
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
