package app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.scheduler.config.StateHolder;

import java.io.File;

// xu ly duong dan file sau khi quet media xong
public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ScanArgs args;

    public ScanCompletionListener(ScanArgs args) {
        this.args = args;
    }

    /**
     * path is the scanned file; the Uri argument is not used.
     */
    @Override public final void onScanCompleted(String path, Uri world) {
        ScanArgs scanArgs = this.args; // tham so

        int kind = scanArgs.kind;
        MediaPicker picker = scanArgs.picker;
        switch (kind) {
            case 0:
                // LAY THONG SO THU NHO DANG CHO
                StateHolder pendingHolder;
                ResizeRequest fileInfo;
                Object gate = picker.lock;
                // Only reading the pending request is locked; resizing runs outside the lock.
                synchronized (gate) {
                    pendingHolder = picker.pendingRequest;
                    if (pendingHolder != null) {
                        fileInfo = (ResizeRequest) pendingHolder.value;
                    } else {
                        fileInfo = null;
                    }
                }

                // NEU CO THONG SO THI THU NHO ANH TRUOC KHI TRA
                if (fileInfo != null) {
                    // A fractional quality is truncated, for example 85.9 becomes 85.
                    String location = picker.resizer.resize(path,
                            fileInfo.maxWidth, fileInfo.maxHeight, (int) fileInfo.quality);

                    // NEU LUU MOT PHIEN BAN RIENG -> XOA PHIEN BAN GOC VA DUNG PHIEN BAN MOI
                    if (location != null && !location.equals(path)) {
                        new File(path).delete();
                    }
                    picker.finishWithPath(location);
                } else {
                    picker.finishWithPath(path);
                }
                return;
            default:
                picker.finishWithPath(path);
                return;
        }
    }
}
