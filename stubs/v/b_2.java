// Stand-in for androidx.core FileProvider: serves the files under the folders of its paths xml as content://<authority>/<name>/<path> URIs.
package v;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class b_2 extends ContentProvider {
    /** getUriForFile: the file must lie in one of the provider's folders. */
    public static Uri d(Context context, String authority, File file) {
        String path = canonical(file).getPath();
        // The first matching folder in HashMap order wins; androidx FileProvider picks the root
        // with the longest matching path.
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String folder = root.getValue().getPath();
            if (path.startsWith(folder + "/")) {
                return new Uri.Builder().scheme("content").authority(authority)
                        .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(folder.length() + 1), "/")).build();
            }
        }
        throw new IllegalArgumentException("No folder of " + authority + " holds " + path);
    }

    /** The folders that the provider's FILE_PROVIDER_PATHS xml names, by name. */
    static Map<String, File> roots(Context context, String authority) {
        // The paths xml is parsed again on every call; androidx FileProvider caches the parsed
        // roots per authority.
        PackageManager manager = context.getPackageManager();
        ProviderInfo info = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) throw new IllegalArgumentException("No provider for " + authority);
        Map<String, File> roots = new HashMap<>();
        XmlResourceParser xml = info.loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS");
        if (xml == null) throw new IllegalArgumentException("No FILE_PROVIDER_PATHS for " + authority);
        try {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                // Only cache-path and files-path are read; androidx FileProvider also takes
                // root-path and the external-path tags.
                File base = xml.getName().equals("cache-path") ? context.getCacheDir()
                        : xml.getName().equals("files-path") ? context.getFilesDir() : null;
                String path = xml.getAttributeValue(null, "path");
                if (base != null) roots.put(xml.getAttributeValue(null, "name"), canonical(path == null ? base : new File(base, path)));
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Bad FILE_PROVIDER_PATHS of " + authority, e);
        } finally {
            xml.close();
        }
        return roots;
    }

    static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("No canonical path for " + file, e);
        }
    }

    /** The file a URI names; only files inside the named folder are served. */
    public File file(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int split = path == null ? -1 : path.indexOf('/', 1);
        File root = split < 0 ? null : roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(1, split)));
        if (root == null) throw new FileNotFoundException("No folder for " + uri);
        File file = canonical(new File(root, Uri.decode(path.substring(split + 1))));
        if (!file.getPath().startsWith(root.getPath() + "/")) throw new SecurityException(uri + " lies outside its folder");
        return file;
    }

    /**
     * Exported and grantUriPermissions are never checked; androidx FileProvider's attachInfo
     * throws SecurityException when the provider is exported or grants no URI permissions.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = file(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        // Unknown projection columns stay in the cursor with null values; androidx FileProvider
        // leaves them out.
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
