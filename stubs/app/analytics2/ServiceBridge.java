// Stand-in for the measurement SDK's service client: the bound measurement service, the work waiting for it and the app metadata sent with each call.
package app.analytics2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class ServiceBridge extends PlayerHolder {
    public RemoteServiceInterface remoteService;
    public ExecutorService executor;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public ServiceBridge(AppContext context) {
        super(context);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    public boolean isConnected() {
        return remoteService != null;
    }

    /** Runs the task now when the service is bound, else when it binds. */
    public void submit(Runnable task) {
        if (isConnected()) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public void retryPending() {
        ArrayList<Runnable> ready = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : ready) submit(task);
    }

    public void flushPending() {
        if (isConnected()) retryPending();
    }

    /** The service was used; the stand-in keeps no idle timer. */
    public void notifyStateChanged() {
    }

    public AppMetadata buildMetadata(boolean withInstanceId) {
        AppContext app = (AppContext) wrapped;
        Context context = app.context;
        String versionName = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The withInstanceId argument is ignored, and most fields are fixed zeros, nulls or false,
        // where the real client fills them from the app's stored state and settings.
        return new AppMetadata(context.getPackageName(), app.getIdentity().getAppId(), null, 0L, null, 0L, 0L, null, false, app.isEnabled(),
                versionName, app.persistedState.sessionTimeoutMillis, 0, false, false, null, 0L, null, versionName, Build.VERSION.RELEASE,
                Locale.getDefault().toLanguageTag(), app.isEnabled(), 0L, context.getApplicationInfo().minSdkVersion, null,
                context.getApplicationInfo().targetSdkVersion, 0L, null, null, 0L, 0, System.currentTimeMillis());
    }
}
