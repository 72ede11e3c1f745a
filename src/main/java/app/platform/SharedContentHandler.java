package app.platform;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import app.scheduler.config.LazyTaskRunnable;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FileTreeWalk;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import vn.brirobex.meet.MainActivity;

import tasks.ShareTask;

/** Handles incoming share and deep-link intents. */
public abstract class SharedContentHandler {
    /** Pending deep-link URL staged by [handleIntent]. */
    public static volatile @Nullable String pendingLink;
    /** Pending (link, text, timestamp) whose text is attached to a matching deep link. */
    public static volatile @Nullable Triple pendingRequest;
    public static volatile @Nullable String pendingText;

    public static @Nullable MethodChannel deepLinkSink;
    public static @Nullable MethodChannel eventSink;
    public static volatile @Nullable Object pendingValue;

    public static void handleIntent(MainActivity activity, Intent intent) {
        if (intent == null) return;
        // Skip intents relaunched from history.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return;
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "android.intent.action.SEND":
            case "android.intent.action.SEND_MULTIPLE": {
                // Shared files are copied off the main thread.
                Context context = activity.getApplicationContext();
                Intent copy = new Intent(intent);
                // Consume the intent so it is not handled again.
                intent.setAction(null);
                executor.execute(new ShareTask(3, context, copy));
                break;
            }
            case "android.intent.action.VIEW": {
                Uri uri = intent.getData();
                if (uri == null) return;
                String scheme = uri.getScheme();
                // Gate on the known handled link to prevent arbitrary-URI staging.
                if (scheme == null) return;
                String lowerScheme = scheme.toLowerCase(Locale.ROOT);
                if (lowerScheme.equals("sodomeet") || (lowerScheme.equals("https") && Intrinsics.areEqual(uri.getHost() != null ? uri.getHost().toLowerCase(Locale.ROOT) : null, "links.example"))) {
                } else return;
                // Consume the intent so the link is not handled again.
                intent.setAction(null);
                pendingLink = uri.toString();
                // Attach the pending text only when it was stashed for this link within the last
                // 10 seconds.
                String deepLink = uri.toString();
                Triple provider = pendingRequest;
                String text = null;
                if (provider != null) {
                    pendingRequest = null;
                    String sLink = (String) provider.getFirst();
                    String freshText = (String) provider.getSecond();
                    long stamp = (Long) provider.getThird();
                    if (sLink.equals(deepLink) && System.currentTimeMillis() - stamp <= 10000L) text = freshText;
                }
                pendingText = text;
                mainHandler.post(new LazyTaskRunnable(6));
                break;
            }
        }
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Copies the incoming shared items into a private cache dir and returns a {text, files} map,
     * or null when there is nothing usable.
     */
    public static @Nullable Map collectSharedFiles(Context context, Intent intent) {
        CharSequence extra = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        String raw;
        String text = extra != null && (raw = extra.toString()) != null
                ? StringsKt.trim(raw).toString()
                : null;
        if (text != null && text.length() <= 0) text = null;

        boolean tiramisu = Build.VERSION.SDK_INT >= 33;
        List stream;
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            stream = tiramisu
                    ? io.flutter.plugin.platform.b_2.e(intent)
                    : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        } else {
            Uri single;
            if (tiramisu) {
                single = (Uri) io.flutter.plugin.platform.b_2.d(intent);
            } else single = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            stream = single != null ? CollectionsKt.listOf(single) : null;
        }
        if (stream == null) stream = CollectionsKt.emptyList();

        ArrayList<Uri> filtered = new ArrayList<>();
        for (Object next : stream) {
            Object first;
            if (Intrinsics.areEqual(((Uri) (first = next)).getScheme(), "content")) {
                filtered.add((Uri) first);
            }
        }
        // Keep at most 10 distinct content URIs.
        List<Uri> distinct = CollectionsKt.toList(new LinkedHashSet<>(filtered));
        if (10 < distinct.size()) {
            List<Uri> trimmed = new ArrayList<>(10);
            int count = 0;
            Iterator<Uri> it = distinct.iterator();
            while (it.hasNext()) {
                trimmed.add(it.next());
                if (++count == 10) break;
            }
            int size = trimmed.size();
            stream = size == 0 ? CollectionsKt.emptyList() : size != 1 ? trimmed : CollectionsKt.listOf(trimmed.get(0));
        } else stream = CollectionsKt.toList(distinct);

        List<Map> files = new ArrayList<>();
        if (!stream.isEmpty()) {
            File root = new File(context.getCacheDir(), "shared_in");
            // Delete share dirs older than a day.
            long now = System.currentTimeMillis();
            File[] old = root.listFiles();
            if (old != null) {
                for (File stale : old) {
                    String name = stale.getName();
                    Long ts;
                    if ((ts = StringsKt.toLongOrNull(name)) != null && now - ts > 86_400_000) {
                        FileTreeWalk walk = FilesKt.walkBottomUp(stale);
                        Iterator<File> walker = walk.iterator();
                        while (walker.hasNext()) {
                            walker.next().delete();
                        }
                    }
                }
            }
            File dir = new File(root, String.valueOf(System.currentTimeMillis()));
            dir.mkdirs();
            // Names already used in this share, to avoid collisions.
            LinkedHashSet<String> seen = new LinkedHashSet<>();
            int index = 0;
            for (Object item : stream) {
                int k = index + 1;
                if (index < 0) CollectionsKt.throwIndexOverflow();
                Map copied;
                try {
                    copied = copySharedItem(context, (Uri) item, intent.getType(), dir, index, seen);
                } catch (Exception failedCopy) {
                    copied = null;
                }
                if (copied != null) files.add(copied);
                index = k;
            }
        }

        if (text == null && files.isEmpty()) return null;
        return MapsKt.mapOf(new Pair("text", text), new Pair("files", files));
    }

    /** Copies one shared item into [dir] and describes it, or null if unreadable. */
    public static @Nullable Map copySharedItem(Context context, Uri uri, @Nullable String fallbackType, File dir, int index, LinkedHashSet<String> seen) throws IOException {
        ContentResolver resolver = context.getContentResolver();

        String name = null;
        Long reported = null;
        Cursor c = resolver.query(uri, null, null, null, null);
        if (c != null) {
            Cursor cursor = c;
            try {
                if (cursor.moveToFirst()) {
                    int nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE);
                    name = nameIdx >= 0 && !cursor.isNull(nameIdx) ? cursor.getString(nameIdx) : null;
                    reported = sizeIdx >= 0 && !cursor.isNull(sizeIdx) ? cursor.getLong(sizeIdx) : null;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(c, th);
                }
            }
            c.close();
        }

        // Fall back to the intent's MIME type when the resolver has none, unless it is a wildcard.
        String mime = resolver.getType(uri);
        if (mime == null) {
            mime = (fallbackType != null && !StringsKt.contains(fallbackType, '*', false)) ? fallbackType : null;
        }
        if (name == null) {
            name = uri.getLastPathSegment();
            if (name == null) name = "tep-" + (index + 1);
        }

        // Keep the last path segment, strip control characters, surrounding whitespace and
        // leading dots, then keep at most the last 120 characters.
        String stripped = StringsKt.substringAfterLast(name, '/', name);
        stripped = StringsKt.substringAfterLast(stripped, '\\', stripped);
        stripped = Pattern.compile("[\\u0000-\\u001f]").matcher(stripped).replaceAll("");
        stripped = StringsKt.trim(stripped).toString();
        int start = 0;
        while (start < stripped.length() && stripped.charAt(start) == '.') start++;
        stripped = stripped.substring(start);
        String safeName = stripped;
        if (safeName.length() == 0) safeName = "tep-" + (index + 1);
        if (safeName.length() > 120) {
            int n = safeName.length();
            safeName = safeName.substring(n - (120 > n ? n : 120));
        }
        // Prefix a colliding name with its position rather than overwrite the first.
        if (!seen.add(safeName)) {
            String base = safeName;
            safeName = (index + 1) + "-" + base;
            seen.add(safeName);
        }

        // Items reported larger than 20 MiB are described without being copied.
        if (reported != null && reported > 20971520) return MapsKt.mapOf(new Pair("name", safeName), new Pair("mime", mime), new Pair("size", reported));

        File out = new File(dir, safeName);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) return null;
        long total = 0;
        try {
            InputStream input = in;
            FileOutputStream sink = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int n = input.read(buffer);
                    if (n < 0) break;
                    total += n;
                    if (total > 20971520) break;
                    sink.write(buffer, 0, n);
                }
            } catch (Throwable th6) {
                try {
                    throw th6;
                } finally {
                    CloseableKt.closeFinally(sink, th6);
                }
            }
            sink.close();
        } catch (Throwable th5) {
            try {
                throw th5;
            } finally {
                CloseableKt.closeFinally(in, th5);
            }
        }
        in.close();
        if (total > 20971520) {
            out.delete();
            return MapsKt.mapOf(new Pair("name", safeName), new Pair("mime", mime), new Pair("size", total));
        } else return MapsKt.mapOf(new Pair("path", out.getAbsolutePath()), new Pair("name", safeName), new Pair("mime", mime), new Pair("size", total));
    }
}
