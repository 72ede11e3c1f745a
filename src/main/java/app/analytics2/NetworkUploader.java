/*
 * Checks connectivity and hands measurement batches to the upload executor for one AppContext.
 * uploadBatch drains and checks initialization, parses the request URL, gathers the payload and
 * headers, and queues an UploadTask; when the URL fails to parse, the batch is logged and dropped.
 */
package app.analytics2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.internal.measurement.da_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends ClockSourceComponent {
    public final int slot;

    public NetworkUploader(ClockSource context, int slot) {
        super(context);
        this.slot = slot;
    }

    @Override
    public final void onInit() {
        // Slot 0 runs onStart, slot 1 runs onStop, and any other slot does nothing.
        switch (slot) {
            case 0:
                onStart();
                break;
            case 1:
                onStop();
                break;
        }
    }

    private void onStart() {
    }

    private void onStop() {
    }

    public boolean isNetworkConnected() {
        checkInitialized();
        NetworkInfo activeNetwork = null;
        ConnectivityManager cm = (ConnectivityManager) ((AppContext) this.wrapped).context.getSystemService("connectivity");
        if (cm != null) {
            // A SecurityException, such as one from a missing network-state permission, is treated
            // as no active network, so the method returns false.
            try {
                activeNetwork = cm.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void uploadBatch(String s, UploadRequest batch, da_2 measurementBatch, measurement.NetworkResponseListener listener) {
        String url = batch.url;
        AppContext context = (AppContext) this.wrapped;
        drain();
        checkInitialized();
        try {
            // Parsing through URI rejects malformed text with URISyntaxException, and toURL throws
            // IllegalArgumentException for a relative URI; both are caught below, before any
            // payload is built.
            URL uri = new URI(url).toURL();

            source.checkReady();

            byte[] bytes = measurementBatch.d();
            UploadExecutor uploadExecutor = context.executor;
            AppContext.ensureInitialized(uploadExecutor);
            Map headers = batch.headers;

            // A null header map becomes an empty map, so the task never receives null headers.
            UploadTask task = new UploadTask(this, s, uri, bytes, headers != null ? headers : Collections.emptyMap(), listener);
            uploadExecutor.execute(task);
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            AppLogger logger = context.logger;
            AppContext.ensureInitialized(logger);
            logger.errorChannel.log("Failed to parse URL. Not uploading MeasurementBatch. appId", AppLogger.safeArg(s), url);
        }
    }
}
