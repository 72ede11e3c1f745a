/*
 * Handles an activity result. On RESULT_OK (-1) it finds the captured file's URI and asks the
 * media scanner to index that path, and ScanCompletionListener then delivers the path to the
 * picker; any other result code finishes the picker with null. Kind 0 makes the listener apply a
 * pending resize request, while any other kind passes the scanned path through unchanged.
 */
package app.core;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import audio.playback.DelegatingAdapter;

public final class ScanResultRunnable implements Runnable {
    public final MediaPicker picker;
    public final int resultCode;
    public final int kind;

    public ScanResultRunnable(MediaPicker picker, int resultCode, int kind) {
        this.kind = kind;
        this.picker = picker;
        this.resultCode = resultCode;
    }

    @Override public final void run() {
        switch (this.kind) {
            case 0:
                // NEU KET QUA OK (-1)
                int resultCode = this.resultCode;
                MediaPicker converter = this.picker;
                if (resultCode == -1) {
                    // LAY URI FILE KET QUA - UU TIEN BIEN RIENG, DU PHONG O PREFS
                    Uri fileUri = converter.pendingImageUri;

                    DelegatingAdapter adapter = converter.activityAdapter;
                    if (fileUri == null) {
                        String pathString = converter.services.context
                                .getSharedPreferences("flutter_image_picker_shared_preference", 0)
                                .getString("flutter_image_picker_pending_image_uri", "");
                        fileUri = Uri.parse(pathString);
                    }

                    // NOI SAU KHI QUET XONG DUNG Uri FILE DE XU LY
                    ScanArgs scanArgs = new ScanArgs(converter, 0);

                    // adapter.delegate must be an Activity or the cast throws. The scan reports
                    // back through the listener, which finishes the picker, so this method does
                    // not finish it itself.
                    MediaScannerConnection.scanFile(
                            (Activity) adapter.delegate,
                            new String[]{fileUri != null ? fileUri.getPath() : ""},
                            null,
                            new ScanCompletionListener(scanArgs));
                } else {
                    converter.finishWithPath(null);
                }
                return;

            default:
                resultCode = this.resultCode;
                converter = this.picker;
                if (resultCode == -1) {
                    Uri fileUri = converter.pendingImageUri;

                    DelegatingAdapter adapter = converter.activityAdapter;
                    if (fileUri == null) {
                        String pathString = converter.services.context
                                .getSharedPreferences("flutter_image_picker_shared_preference", 0)
                                .getString("flutter_image_picker_pending_image_uri", "");
                        fileUri = Uri.parse(pathString);
                    }

                    // Same as kind 0, except that the listener gets kind 1 and skips resizing.
                    ScanArgs scanArgs = new ScanArgs(converter, 1);

                    MediaScannerConnection.scanFile(
                            (Activity) adapter.delegate,
                            new String[]{fileUri != null ? fileUri.getPath() : ""},
                            null,
                            new ScanCompletionListener(scanArgs));
                } else {
                    converter.finishWithPath(null);
                }
                return;
        }
    }
}
