/*
 * Opens, shares and saves chat files from the host activity. openFile and shareFile both go
 * through getShareUri, which first copies any file outside the cache's chat_files folder into its
 * shared subfolder, so the content URI points inside that folder. saveToGallery writes images to
 * the public Pictures/Example Chat album, through MediaStore on SDK 29 and later and by a direct
 * file copy before that. The static patterns match path, query and store-link strings.
 */
package app.platform;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import vn.brirobex.meet.MainActivity;

public final class ChatFileSaver {
    /** Tên chỉ gồm ký tự an toàn. */
    public static final Regex NAME_PATTERN = new Regex("^[A-Za-z0-9_-]+$");

    public ChatFileSaver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Matches a slash and exactly 40 lowercase hex digits; uppercase hex or a trailing slash
     * fails.
     */
    public static final Regex BIKIP_PATH = new Regex("^/[0-9a-f]{40}$");
    public static final Regex LISTING_PATH = new Regex("^/[0-9a-f]{40}/edit$");
    /**
     * CUSTOMER_PATH and CHOT_PATH share one pattern: a slash, then 32 lowercase hex digits.
     */
    public static final Regex CUSTOMER_PATH = new Regex("^/[0-9a-f]{32}$");
    public static final Regex CHOT_PATH = new Regex("^/[0-9a-f]{32}$");
    /**
     * Accepts "customer=" with 32 hex digits, optionally followed by "&bikip=" with 40, or
     * "bikip=" with 40 on its own; the reverse order is rejected.
     */
    public static final Regex LEAD_QUERY = new Regex("^(customer=[0-9a-f]{32}(&bikip=[0-9a-f]{40})?|bikip=[0-9a-f]{40})$");
    /**
     * Allows one to 64 name characters after the slash, optionally followed by "/listings".
     */
    public static final Regex MEMBER_PATH = new Regex("^/[A-Za-z0-9_-]{1,64}(/listings)?$");
    public static final Regex MARKET_URL = new Regex("^market://details\\?id=[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$");

    public final MainActivity activity;

    public final void openFile(File file, String mimeType) throws IOException {
        Uri uri = getShareUri(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, mimeType);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the viewer read the content URI.
        intent.addFlags(1);
        this.activity.startActivity(intent);
    }

    /**
     * Với SDK 29+ ghi qua MediaStore; bản cũ hơn copy vào album riêng trong thư mục Pictures.
     */
    public final void saveToGallery(File file, String mimeType) throws IOException {
        // Any type not starting with "image/" is replaced, e.g. "application/pdf" becomes
        // "image/jpeg".
        if (!StringsKt.startsWith(mimeType, "image/", false)) {
            mimeType = "image/jpeg";
        }
        int sdkVersion = Build.VERSION.SDK_INT;

        ContentResolver resolver;
        if (sdkVersion >= 29) {
            resolver = this.activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", file.getName());
            values.put("mime_type", mimeType);
            values.put("relative_path", "Pictures/Example Chat");
            // is_pending 1 keeps the row hidden from other apps while bytes are still being
            // written.
            values.put("is_pending", (Integer) 1);
            Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A failed insert or mkdirs throws IllegalStateException.
            if (insertedUri == null) {
                throw new IllegalStateException("insert failed");
            }
            OutputStream output;
            try {
                output = resolver.openOutputStream(insertedUri);
                if (output == null) {
                    throw new IllegalStateException("no output stream");
                }
            } catch (Exception e4) {
                // Removes the empty row when no stream could be opened, so no blank entry is left
                // in the gallery.
                resolver.delete(insertedUri, null, null);
                throw e4;
            }
            try {
                try (OutputStream stream = output; FileInputStream input = new FileInputStream(file)) {
                    ByteStreamsKt.copyTo(input, stream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                }
                // Đóng stream xong mới bỏ trạng thái pending.
                values.clear();
                values.put("is_pending", (Integer) 0);
                resolver.update(insertedUri, values, null, null);
            } catch (Exception e4) {
                // A failed copy or update also deletes the half-written row before rethrowing.
                resolver.delete(insertedUri, null, null);
                throw e4;
            }
        } else {
            File galleryDir = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Example Chat");
            if (!galleryDir.exists() && !galleryDir.mkdirs()) {
                throw new IllegalStateException("mkdirs failed");
            }
            File destFile = new File(galleryDir, file.getName());
            int copyIndex = 1;
            // Picks the first free name by adding a counter before the extension: "photo.jpg"
            // becomes "photo(1).jpg", then "photo(2).jpg"; a name without a dot, like "scan",
            // becomes "scan(1)".
            while (destFile.exists()) {
                String fileNameWithoutExt;
                String fileName = file.getName();
                int dotIndex = fileName.lastIndexOf(".");
                if (dotIndex != -1) {
                    fileNameWithoutExt = fileName.substring(0, dotIndex);

                } else {
                    fileNameWithoutExt = fileName;
                }

                String newName = fileNameWithoutExt + "(" + copyIndex + ")" + (FilesKt.getExtension(file).isEmpty() ? "" : "." + FilesKt.getExtension(file));

                destFile = new File(galleryDir, newName);
                copyIndex++;
            }
            // Overwrite is false because the loop above has already picked a name that did not
            // exist.
            FilesKt.copyTo(file, destFile, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
            // Scanning registers the copied file so gallery apps list it; no completion callback
            // is used.
            MediaScannerConnection.scanFile(
                    this.activity,
                    new String[]{destFile.getAbsolutePath()},
                    new String[]{mimeType},
                    null);
        }
    }

    public final void shareFile(File file, String mimeType) throws IOException {
        Uri uri = getShareUri(file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The URI is also set as ClipData, which is what the read-grant flag attaches to for a
        // SEND intent.
        intent.setClipData(ClipData.newRawUri(file.getName(), uri));
        intent.addFlags(1);
        Intent chooser = Intent.createChooser(intent, null);
        this.activity.startActivity(chooser);
    }

    /** Để FileProvider chỉ cấp quyền cho file trong `cache/chat_files`. */
    public final Uri getShareUri(File file) throws IOException {
        File root = new File(this.activity.getCacheDir(), "chat_files");
        // Canonical paths resolve ".." segments, and the trailing separator keeps a sibling such
        // as "chat_files2" from passing the prefix check.
        if (!StringsKt.startsWith(file.getCanonicalPath(), root.getCanonicalPath() + File.separator, false)) {
            // A file outside the root is copied, overwriting any earlier copy with the same name,
            // and the copy is shared instead.
            File dest = new File(new File(root, "shared"), file.getName());
            dest.getParentFile().mkdirs();
            FilesKt.copyTo(file, dest, true, ConstantsKt.DEFAULT_BUFFER_SIZE);
            file = dest;
        }
        // The authority is the package name followed by ".files".
        Uri uriForFile = v.b_2.d(
                this.activity,
                this.activity.getPackageName() + ".files",
                file);
        return uriForFile;
    }
}
