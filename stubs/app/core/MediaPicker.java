// Stand-in for image_picker's ImagePickerDelegate: the camera capture under way (its options, answer and photo Uri), the
// activity it runs in, and the result cache for an answer that has no caller left.
package app.core;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.scheduler.config.StateHolder;
import audio.playback.DelegatingAdapter;
import io.flutter.plugin.common.MethodChannel;

public final class MediaPicker {
    public final Object lock = new Object();
    /** The pending call's options (a ResizeRequest). */
    public StateHolder pendingRequest;
    public MethodChannel.Result pendingResult;
    public final ImageResizer resizer = new ImageResizer();
    public Uri pendingImageUri;
    public final DelegatingAdapter activityAdapter;
    public final AppServices services;
    public final Executor executor;

    public MediaPicker(Activity activity, AppServices cache, Executor executor) {
        this.activityAdapter = new DelegatingAdapter(activity, 0);
        this.services = cache;
        this.executor = executor;
    }

    /** The camera came back: 2343 from a photo capture, 2353 from a video capture. */
    public boolean onActivityResult(int requestCode, int resultCode) {
        // Only the two camera request codes are handled here, while image_picker's delegate also
        // takes its gallery picks through this method.
        if (requestCode != 2343 && requestCode != 2353) return false;
        executor.execute(new ScanResultRunnable(this, resultCode, requestCode == 2343 ? 0 : 1));
        return true;
    }

    /** Answers the pending call with the path (none when null), or keeps it in the cache when no call waits. */
    public void finishWithPath(String path) {
        ArrayList<String> paths = new ArrayList<>();
        if (path != null) paths.add(path);
        MethodChannel.Result result;
        synchronized (lock) {
            result = pendingResult;
            pendingResult = null;
            pendingRequest = null;
        }
        if (result != null) result.success(paths);
        else if (!paths.isEmpty()) services.savePickerResult(paths, null, null);
    }
}
