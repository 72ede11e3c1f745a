/*
 * Checks that AppServices.initEmoji fetches the emoji font from a system font provider and passes
 * the loaded font, or the failure, to the callback. Setup installs a system package whose provider
 * answers the emoji-font intent with one font file. load waits on a future that the callback
 * completes. Setting the provider's result code to a failure turns the same load into an error
 * that carries the code.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiFontTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The system's emoji font provider: one font file, under the result code it is given. */
    public static final class Provider extends ContentProvider {
        static int resultCode;
        static File font;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // These are the columns of a font provider's query result; result_code is the per-font
            // status that the loader checks.
            MatrixCursor fonts = new MatrixCursor(new String[] {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"});
            // One font row at weight 400, not italic, whose status is resultCode: 0 unless a test
            // changes it.
            fonts.addRow(new Object[] {1, 1, 0, null, 400, 0, resultCode});
            return fonts;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every file request gets the same font file, opened read-only.
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void systemFontProvider() throws Exception {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "fonts.example";
        provider.packageName = "fonts.example";
        provider.name = Provider.class.getName();
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = provider.packageName;
        fonts.applicationInfo = provider.applicationInfo;
        fonts.providers = new ProviderInfo[] {provider};
        // Installing the package makes its provider known to the package manager.
        shadowOf(context.getPackageManager()).installPackage(fonts);
        ResolveInfo emoji = new ResolveInfo();
        emoji.providerInfo = provider;
        // The emoji-font intent resolves to this provider, which is how the loader finds it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), emoji);
        // Creates a live provider instance for its authority, so queries reach it.
        Robolectric.buildContentProvider(Provider.class).create(provider);
        // An OpenType file with one table, "meta", that holds the emoji metadata.
        Provider.font = new File(context.getCacheDir(), "emoji.ttf");
        Files.write(Provider.font.toPath(), ByteBuffer.allocate(32).putInt(0x00010000).putShort((short) 1).putShort((short) 16).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(4).put("Emji".getBytes()).array());
    }

    private Object load() throws Exception {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        new AppServices(context).initEmoji(new emoji.MetadataLoaderCallback() {
            @Override public void onLoaded(Object metadataRepo) { outcome.complete(metadataRepo); }
            @Override public void onFailed(Throwable throwable) { outcome.complete(throwable); }
        });
        // Five seconds bound the wait in case neither callback runs.
        return outcome.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void theEmojiFontLoadsFromTheProviderAndAFailureStatusIsReported() throws Exception {
        // On success the callback receives the loaded result, with a typeface and the metadata
        // bytes.
        ja.z loaded = (ja.z) load();
        assertNotNull(loaded.typeface);
        byte[] metadata = new byte[loaded.metadata.remaining()];
        // duplicate reads the bytes without moving the buffer's own position.
        loaded.metadata.duplicate().get(metadata);
        // The four bytes read back are the content of the single table written in setup.
        assertEquals("Emji", new String(metadata));

        // A non-zero status on the font row makes the fetch fail, and the message carries the
        // code.
        Provider.resultCode = 1;
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) load()).getMessage());
    }
}
