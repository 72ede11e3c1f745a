// Stand-in for R8 outlines of API 33 calls (parked in a Flutter-named class).
package io.flutter.plugin.platform;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceControl;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class b_2 {
    public static Object d(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList e(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static void j(SurfaceControl.Transaction transaction, Executor executor, SurfaceControl.TransactionCommittedListener listener) {
        transaction.addTransactionCommittedListener(executor, listener);
    }
}
