// Stand-in for image_picker's ImageResizer: a photo larger than wanted, or wanted at a lower quality, is written scaled
// beside it as scaled_<name>; otherwise the path comes back as it is.
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageResizer {
    public String resize(String path, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) return path;
        double scale = 1;
        if (maxWidth != null) scale = Math.min(scale, maxWidth / width);
        if (maxHeight != null) scale = Math.min(scale, maxHeight / height);
        if (scale >= 1 && quality >= 100) return path;
        Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path),
                Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), false);
        File source = new File(path);
        File out = new File(source.getParentFile(), "scaled_" + source.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Every scaled photo is saved as JPEG here, while image_picker saves a bitmap with
            // alpha as PNG and copies the source's EXIF data.
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
