/*
 * Drives the picker's activity-result path under Robolectric and checks what it delivers. Each
 * test arms the picker through waiting, which stores a resize request and a result that appends
 * every answer to the answers list. The scanner's completion callback is then invoked by hand,
 * because the shadow scanner only records the paths it is given. Images finish scaled or unscaled
 * depending on their size against the request, videos finish with their own path, and a cancel
 * finishes empty. When no result is armed, the answer lands in the shared-preferences file read
 * here, which AppServices fills and clears.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.scheduler.config.StateHolder;
import vn.brirobex.meet.Dart;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * Every delivered answer, one entry per finished pick, in delivery order; the tests compare
     * the whole list at once.
     */
    private final List<Object> answers = new ArrayList<>();
    private Activity activity;
    private AppServices cache;
    private SharedPreferences prefs;
    private MediaPicker picker;

    @Before
    public void picker() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        cache = new AppServices(activity, 6);
        prefs = activity.getSharedPreferences("flutter_image_picker_shared_preference", 0);
        // Runnable::run makes the picker's executor run work on the calling thread, so the answer
        // exists as soon as the scan callback returns.
        picker = new MediaPicker(activity, cache, Runnable::run);
    }

    private void waiting(ResizeRequest options) {
        // Both fields are replaced on each call, which is how one test makes three picks in a row.
        picker.pendingRequest = new StateHolder(options);
        picker.pendingResult = Dart.result(answers);
    }

    @Test
    public void aCapturedPhotoIsScannedScaledAndItsPathReturned() throws Exception {
        File photo = new File(activity.getCacheDir(), "img.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The photo's Uri survives in the cache when the activity was recreated during the capture.
        prefs.edit().putString("flutter_image_picker_pending_image_uri", Uri.fromFile(photo).toString()).commit();
        // The request sets max width 200 and no height limit: the 400x300 photo is wider than 200,
        // so it must be scaled down, and the check below reads only its width.
        waiting(new ResizeRequest(200.0, null, 85.9));

        // Returns true because 2343 is a request code the picker claims; the picker restores the
        // photo Uri from the preferences and hands the file path to the scanner.
        assertTrue(picker.onActivityResult(2343, Activity.RESULT_OK));
        assertEquals(Set.of(photo.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        // The media scanner is done with the file.
        new ScanCompletionListener(new ScanArgs(picker, 0)).onScanCompleted(photo.getPath(), null);

        // The scaled copy sits next to the source with a scaled_ prefix, and the source is deleted
        // once the copy is written.
        String scaled = new File(activity.getCacheDir(), "scaled_img.jpg").getPath();
        assertEquals(List.of(List.of(scaled)), answers);
        assertFalse(photo.exists());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header, so outWidth gives the scaled size without
        // loading pixels.
        BitmapFactory.decodeFile(scaled, bounds);
        assertEquals(200, bounds.outWidth);
    }

    @Test
    public void aPhotoWithinBoundsAVideoAndACancelledCapture() throws Exception {
        File photo = new File(activity.getCacheDir(), "small.jpg");
        ImageIO.write(new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // 100x80 already fits 200x200 at quality 100, so the original path comes back and the file
        // stays.
        waiting(new ResizeRequest(200.0, 200.0, 100));
        new ScanCompletionListener(new ScanArgs(picker, 0)).onScanCompleted(photo.getPath(), null);
        waiting(null);
        picker.pendingImageUri = Uri.parse("file:///sdcard/clip.mp4");
        assertTrue(picker.onActivityResult(2353, Activity.RESULT_OK));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/clip.mp4"));
        // The second ScanArgs value is 1 here and 0 for images; with it the video path comes back
        // as given, with no scaling.
        new ScanCompletionListener(new ScanArgs(picker, 1)).onScanCompleted("/sdcard/clip.mp4", null);
        waiting(null);
        // A cancelled result finishes the armed call with an empty list rather than leaving it
        // waiting.
        new ScanResultRunnable(picker, Activity.RESULT_CANCELED, 0).run();
        assertEquals(List.of(List.of(photo.getPath()), List.of("/sdcard/clip.mp4"), List.of()), answers);
        assertTrue(photo.exists());
        // Request code 1 isn't one the picker handles, so it reports false and answers nothing.
        assertFalse(picker.onActivityResult(1, Activity.RESULT_OK));
    }

    @Test
    public void resultCacheKeepsAnAnswerNoCallWaitsFor() {
        // No call waits: the path is cached for Dart's retrieveLostData.
        picker.finishWithPath("/a.jpg");
        assertEquals(Set.of("/a.jpg"), prefs.getStringSet("flutter_image_picker_image_path", null));
        // The two equal paths collapse into one entry of the stored set, and this call replaces
        // the path that finishWithPath left.
        cache.savePickerResult(new ArrayList<>(List.of("/b.jpg", "/b.jpg")), null, null);
        cache.savePickerResult(null, "camera_access_denied", "denied");
        assertEquals(Set.of("/b.jpg"), prefs.getStringSet("flutter_image_picker_image_path", null));
        assertEquals("camera_access_denied", prefs.getString("flutter_image_picker_error_code", null));
        assertEquals("denied", prefs.getString("flutter_image_picker_error_message", null));
        // Removes every key the picker wrote, path and error alike, leaving the file empty.
        cache.clearPickerPrefs();
        assertTrue(prefs.getAll().isEmpty());
    }
}
