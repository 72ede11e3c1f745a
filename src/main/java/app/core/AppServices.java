/*
 * Bundles several app services behind one object that holds a context and an int kind that picks
 * behaviour. As a loader factory and raw-resource opener it hands out either AssetFileDescriptor
 * or InputStream data, and it builds model loaders to match. It posts JSON to a configured
 * backend, retrying once on a transport failure and once more after refreshing the access token on
 * a 401, and it builds the User-Agent sent with every request. It also starts emoji metadata
 * loading on a one-thread executor, wires an upload pipeline of providers, and reads or writes the
 * image picker's shared preferences. The no-arg constructor leaves context null, so methods that
 * use context need one of the other constructors.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import concurrent.NamedThreadFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import request.Request;

import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.RawResourceLoader;
import loader.RawResourceOpener;
import loader.ModelLoader;
import loader.UriResourceLoader;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.MultiPurposeHolder;

import secure.RequestCallback;

import app.platform.ApiResult;
import app.platform.NativeApiConfig;
import app.platform.SessionAction;

import app.scheduler.config.StateHolder;
import app.scheduler.config.UploadTaskFactory;

import firebase.messaging.support.DispatchTask;

import kotlin.Pair;

import store.DbNameFactory;
import store.DbNameFactoryHolder;
import store.PreferenceWriter;
import store.SchemaVersionFactory;
import store.SchemaVersionFactoryHolder;
import store.StoreConfigFactory;
import store.StoreConfigFactoryHolder;
import store.ValueFactory;

import resource.ResourceUtils;
import instant.InstantAppCheck;
import component.ExecutorFactory;
import component.TaskFunction;
import caching.Memoizer;
import holder.ValueHolder;
import clock.EventClockFactory;
import clock.EventClockFactoryHolder;
import clock.UptimeClockFactory;
import clock.UptimeClockFactoryHolder;
import javax.inject.Provider;
import encoding.CharsetHolder;
import emoji.MetadataLoader;
import emoji.MetadataLoaderCallback;
import scheduling.WorkFactory;

public final class AppServices implements LoaderFactory, RawResourceOpener, MetadataLoader {
    /**
     * Selects behaviour in getDataClass, openRawResource, closeResource and build: 1 means
     * AssetFileDescriptor data and other values mean InputStream, while build also tells 1, 2 and
     * 3 apart.
     */
    public final int kind;
    /**
     * The application context for the one-arg constructor, the caller's context as given for the
     * two-arg one, and null for the no-arg one.
     */
    public Context context;

    public AppServices(Context context) {
        this.kind = 5;
        this.context = context.getApplicationContext();
    }

    /**
     * Must agree with openRawResource and closeResource for the same kind, since closeResource
     * casts data back to the type chosen by kind.
     */
    @Override
    public Class getDataClass() {
        switch (this.kind) {
            case 1:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Kind 1 returns an AssetFileDescriptor and every other kind an InputStream; the caller must
     * later pass the result to closeResource on an instance of the same kind.
     */
    @Override
    public Object openRawResource(Resources.Theme theme, Resources resources, int resourceId) {
        switch (this.kind) {
            case 1:
                return resources.openRawResourceFd(resourceId);
            default:
                return resources.openRawResource(resourceId);
        }
    }

    /**
     * Returns an ApiResult with a null status when no API base is stored, when no access token is
     * stored, or when both network attempts fail. It posts with the stored token, repeats once if
     * no HTTP status came back, and on a 401 exchanges the refresh token for a new access token
     * and posts a third time; that last result is returned as is, even if it is another 401.
     */
    public ApiResult postWithRefresh(String path, JSONObject body) throws JSONException {
        Context app = this.context;

        // doc cau hinh API
        SharedPreferences prefs = app.getSharedPreferences("sodo_meet.native_call", Context.MODE_PRIVATE);

        // A null or empty api value means no configuration; a missing auth value is passed on as
        // an empty string.
        String apiBase = prefs.getString("api", null);
        NativeApiConfig cfg;

        String auth;
        if (apiBase != null && apiBase.length() != 0) {
            auth = prefs.getString("auth", null);
            cfg = new NativeApiConfig(apiBase, auth == null ? "" : auth);
        } else {
            cfg = null;
        }

        String api;
        String authBase;
        if (cfg == null) {
            return new ApiResult(null, null, "không có cấu hình API");
        } else {
            authBase = cfg.authBaseUrl;
            api = cfg.apiBaseUrl;
        }

        // doc token + device id da luu
        RequestCallback tokenResult = new RequestCallback(app);
        String token = tokenResult.read("auth.access_token");
        // An empty token is treated like a missing one, so no request is sent without a token.
        if (token != null && token.length() != 0) {
            String deviceId = tokenResult.read("device.id");

            // 1-2. goi API, neu khong co ma HTTP thi thu lai mot lan
            ApiResult result = postJson(api + path, body, token, deviceId);
            // A null status means postJson caught an exception before getting a response code, so
            // only transport-level failures are retried; HTTP errors such as 500 are returned
            // after the first try.
            if (result.status == null) {
                Log.w("ChatReply", path + ": " + result.reason + " → thử lại");
                result = postJson(api + path, body, token, deviceId);
            }

            Integer status = result.status;
            // Only 401 goes on to the refresh step; for example 403 or 426 is returned directly.
            if (status == null || status != 401) {
                return result;
            }

            // 3. 401 → refresh access moi
            String refreshToken = tokenResult.read("auth.refresh_token");
            String newToken = null;
            // No refresh is attempted when the refresh token or the config's auth base URL is
            // empty, and the method then returns the synthetic 401 result.
            if (refreshToken != null && refreshToken.length() != 0 && authBase.length() != 0) {
                JSONObject refreshPayload = new JSONObject().put("refresh_token", refreshToken);
                // Sent with neither an Authorization nor an X-Device-Id header, since both are
                // passed as null.
                ApiResult refreshResult = postJson(authBase.concat("/auth/refresh-token"), refreshPayload, null, null);

                // string access moi
                JSONObject refreshData = refreshResult.json;
                JSONObject detail = refreshData != null ? refreshData.optJSONObject("detail") : null;
                // optString yields an empty string when access_token is absent, so a response
                // without it counts as a failure below.
                String newSecret = detail != null ? detail.optString("access_token") : null;
                if (newSecret == null) newSecret = "";

                if (refreshResult.isSuccess() && newSecret.length() != 0) {
                    // The new token is persisted only when the store reports ready, but it is used
                    // for the retry either way.
                    if (tokenResult.isReady()) {
                        // runBlocking waits for the write to finish before the retry; its Boolean
                        // result is unboxed and otherwise ignored.
                        SessionAction update = new SessionAction(tokenResult, newSecret, 1);
                        ((Boolean) RequestCallback.runBlocking(update).value).booleanValue();
                    }
                } else {
                    Log.w("ChatReply", "refresh lỗi: " + refreshResult.reason);
                    newSecret = null;
                }
                newToken = newSecret;
            }
            // Null here covers both a skipped refresh and a failed one.
            if (newToken == null) {
                return new ApiResult(401, null, "HTTP 401, refresh lỗi");
            }

            // 4. goi lai 1 lan voi token moi
            return postJson(api + path, body, newToken, deviceId);
        }
        return new ApiResult(null, null, "không đọc được token");
    }


    /**
     * Does not throw for network or parsing problems: IOException and other Exceptions become an
     * ApiResult with a null status and a reason naming the exception class, while Errors are
     * rethrown after disconnecting. Any HTTP status, including 4xx and 5xx, is returned with the
     * parsed body when that body is a JSON object.
     */
    public ApiResult postJson(String url, JSONObject body, String accessToken, String deviceId) {
        HttpURLConnection conn = null;

        try {
            // A. TAO KET NOI + HEADER JSON
            URLConnection opened = new URL(url).openConnection();
            HttpURLConnection connection = (HttpURLConnection) opened;
            connection.setRequestMethod("POST");
            // Connect and read each time out after 10 seconds, and postWithRefresh can make up to
            // three such calls plus a refresh.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // An empty access token still yields a header holding only the Bearer prefix; only
            // null omits the header.
            if (accessToken != null) {
                connection.setRequestProperty("Authorization", "Bearer ".concat(accessToken));
            }
            if (deviceId != null && deviceId.length() != 0) {
                connection.setRequestProperty("X-Device-Id", deviceId);
            }

            // B. THON TIN USER-AGENT
            Pair uaPair = buildUserAgent();
            String ua = (String) uaPair.getFirst();
            String ver = (String) uaPair.getSecond();
            connection.setRequestProperty("User-Agent", ua);
            connection.setRequestProperty("X-App-Version", ver);
            connection.setRequestProperty("X-App-Platform", "android");

            // loi tu day tro di thi dong ket noi
            conn = connection;

            // C. GHI BODY
            OutputStream out = conn.getOutputStream();
            // The same charset encodes the request body and decodes the response.
            Charset charset = CharsetHolder.charset;
            try {
                byte[] bytes = body.toString().getBytes(charset);
                out.write(bytes);
            } catch (Throwable t) {
                ResourceUtils.closeFinally(out, t);
                throw t;
            }
            out.close();

            // D. DOC MA PHAN HOI + BODY TRA VE
            int httpCode = conn.getResponseCode();
            // Non-2xx responses are read from the error stream, which can be null when the server
            // sent no body; that case leaves bodyText null.
            InputStream contentStream = (200 <= httpCode && httpCode < 300)
                    ? conn.getInputStream()
                    : conn.getErrorStream();

            String bodyText;
            if (contentStream == null) {
                bodyText = null;
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(contentStream, charset), 8192);
                String text;
                try {
                    StringWriter collected = new StringWriter();
                    // Reads in 8192-char chunks until read returns -1, so the whole body is held
                    // in memory.
                    char[] buffer = new char[8192];
                    int read = reader.read(buffer);
                    while (read >= 0) {
                        collected.write(buffer, 0, read);
                        read = reader.read(buffer);
                    }
                    text = collected.toString();
                } catch (Throwable t) {
                    ResourceUtils.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
                bodyText = text;
            }

            // E. DOI CHUOI RA JSON (NEU LA JSON)
            String raw = bodyText == null ? "" : bodyText;
            JSONObject json = null;
            // A body that is not a JSON object, such as plain text or a JSON array, leaves json
            // null instead of failing the call.
            try {
                if (raw.length() != 0) {
                    json = new JSONObject(raw);
                }
            } catch (Exception ignored) {}

            ApiResult result;

            // F. XU LY RIENG TRUONG HOP 426
            if (httpCode != 426) {
                result = new ApiResult(httpCode, json, "HTTP " + httpCode);
            } else {
                // 426 is still returned as a normal HTTP result; only the log line and the reason
                // text differ.
                Log.w("ChatReply", "HTTP 426 app_upgrade_required");
                result = new ApiResult(httpCode, json, "HTTP 426 app_upgrade_required");
            }
            conn.disconnect();
            return result;
        } catch (IOException e) {
            // A null status here is what makes postWithRefresh retry.
            ApiResult result = new ApiResult(null, null, "lỗi mạng " + e.getClass().getSimpleName());
            if (conn != null) {
                conn.disconnect();
            }
            return result;
        } catch (Exception e) {
            ApiResult result = new ApiResult(null, null, "lỗi " + e.getClass().getSimpleName());
            if (conn != null) {
                conn.disconnect();
            }
            return result;
        } catch (Throwable th) {
            // Errors are not turned into results; the connection is closed and the throwable
            // propagates.
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
    }

    /**
     * Returns the pair (User-Agent, version), where the version is name+code. For example,
     * versionName 1.2.3 and code 45 on Android 14 give 1.2.3+45 and DemoApp/1.2.3+45 (Android 14).
     * API 28 and above use the long version code.
     */
    public Pair buildUserAgent() throws PackageManager.NameNotFoundException {
        PackageInfo pi = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0);
        String build = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? String.valueOf(pi.getLongVersionCode())
                : String.valueOf(pi.versionCode);
        String versionName = pi.versionName != null ? pi.versionName : "0.0.0";
        String ver = versionName + "+" + build;
        String ua = "DemoApp/" + ver + " (Android " + Build.VERSION.RELEASE + ")";
        return new Pair(ua, ver);
    }

    /**
     * Creates a new executor on each call, with zero core threads and at most one thread; execute
     * still starts a worker because none exist yet, and allowing core timeout lets that worker
     * exit after 15 idle seconds. The executor is handed to DispatchTask together with this
     * instance and the callback, and the method returns without waiting.
     */
    @Override
    public void initEmoji(MetadataLoaderCallback initializer) {
        // worker mot luong, ten de nhan dien, huy thread sau 15 giay vang
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 1);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory
        );
        executor.allowCoreThreadTimeOut(true);

        // dang viec khoi tao vao executor, chay song song voi UI
        executor.execute(new DispatchTask(this, initializer, executor, 10));
    }

    /**
     * Must receive the object opened by openRawResource on an instance of the same kind; kind 1
     * casts to AssetFileDescriptor and every other kind to InputStream, so a mismatch throws
     * ClassCastException.
     */
    @Override
    public void closeResource(Object data) throws IOException {
        switch (this.kind) {
            case 1:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    /**
     * Throws IllegalStateException when context is null, as after the no-arg constructor.
     * Providers are built in dependency order: executor and backend registry, then the schema
     * holder and event store, then the scheduler, uploader and initializer that take the event
     * store, and finally the runtime that combines them. Later steps read fields set by earlier
     * ones, so the order of assignments matters.
     */
    public TaskFunction createImagePipeline() {
        Context context = this.context;
        if (context == null) throw new IllegalStateException(
                Context.class.getCanonicalName() + " must be set");

        TaskFunction builder = new TaskFunction();
        builder.executor = Memoizer.memoize(ExecutorFactory.instance);

        // cac thanh phan chung: context va hai dong ho
        ValueHolder ctx = new ValueHolder(context, 6);
        builder.appContext = ctx;
        EventClockFactory eventClock = EventClockFactoryHolder.instance;
        UptimeClockFactory uptimeClock = UptimeClockFactoryHolder.instance;
        // The same two clock instances are reused by the event store, scheduler and uploader
        // below.
        Request creationContext = new Request(ctx, eventClock, uptimeClock, 23);
        builder.backendRegistry = Memoizer.memoize(new MultiPurposeHolder(25, ctx, creationContext));

        // noi cac thanh phan luu tru
        ValueHolder appContext = builder.appContext;
        DbNameFactory dbName = DbNameFactoryHolder.instance;
        SchemaVersionFactory schemaVersion = SchemaVersionFactoryHolder.instance;
        builder.schemaManager = new StateHolder(appContext, dbName, schemaVersion, 4);
        Provider packageName = Memoizer.memoize(new ValueFactory(appContext, 0));
        StoreConfigFactory storeConfig = StoreConfigFactoryHolder.instance;
        StateHolder schemaManager = builder.schemaManager;
        // eventStore is passed several times to the scheduler, uploader and initializer, so all of
        // them share one provider.
        Provider eventStore = builder.eventStore = Memoizer.memoize(
                new PreferenceWriter(eventClock, uptimeClock, storeConfig, schemaManager, packageName, 0));

        // noi cac thanh phan lap lich va tai len
        ValueFactory schedulingConfig = new ValueFactory(eventClock, 1);
        ValueHolder schedulerContext = builder.appContext;
        WorkFactory workScheduler = new WorkFactory(schedulerContext, eventStore, schedulingConfig, uptimeClock, 24);
        Provider executor = builder.executor;
        Provider registry = builder.backendRegistry;
        PreferenceWriter scheduler = new PreferenceWriter(executor, registry, workScheduler, eventStore, eventStore);
        UploadTaskFactory uploader = new UploadTaskFactory(schedulerContext, registry, eventStore, workScheduler,
                executor, eventStore, eventClock, uptimeClock, eventStore);
        WorkFactory workInitializer = new WorkFactory(executor, eventStore, workScheduler, eventStore, 2);
        builder.runtime = Memoizer.memoize(
                new PreferenceWriter(eventClock, uptimeClock, scheduler, uploader, workInitializer, 10));
        return builder;
    }

    /**
     * Removes every key in the picker preferences, including any pending image URI that
     * ScanResultRunnable falls back to; apply writes asynchronously.
     */
    public void clearPickerPrefs() {
        context.getSharedPreferences("flutter_image_picker_shared_preference", 0)
                .edit().clear().apply();
    }

    /**
     * Lets NameNotFoundException propagate as a declared checked exception, unlike
     * getPackageInfo2.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Rethrows any failure, including the checked NameNotFoundException, unchanged through
     * rethrowUnchecked, so callers get it without a throws clause.
     */
    public PackageInfo getPackageInfo2(int flags, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns whether the caller is an instant app. When this app's own uid is the caller, as also
     * happens outside a Binder call, the check runs on this app's context. Otherwise the caller's
     * package name is looked up, and a uid with no name yields false.
     */
    public boolean isCallerTrusted() {
        int callingUid = android.os.Binder.getCallingUid();
        boolean isInstantApp = false;
        if (callingUid == android.os.Process.myUid()) {
            Context app = this.context;
            return InstantAppCheck.isInstant(app);
        }
        PackageManager pm = this.context.getPackageManager();
        String str = pm.getNameForUid(android.os.Binder.getCallingUid());
        if (str != null) {
            isInstantApp = pm.isInstantApp(str);
        }
        return isInstantApp;
    }

    /**
     * Writes only the non-null arguments and leaves other keys as they were, so an earlier error
     * code can remain beside new paths. The list becomes a HashSet, so order and duplicates are
     * lost: [a, a, b] is stored as {a, b}. apply saves asynchronously.
     */
    public void savePickerResult(ArrayList paths, String errorCode, String errorMessage) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(
                "flutter_image_picker_shared_preference", 0).edit();
        if (paths != null) {
            editor.putStringSet("flutter_image_picker_image_path", new HashSet<>(paths));
        }
        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        editor.apply();
    }

    // nem lai loi checked ma khong can khai bao throws
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the compiler needs no throws clause;
        // the cast is erased, the original checked exception is thrown unchanged, and the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * Kinds 1 and 2 use this instance as opener, kind 3 builds a raw-resource loader over the
     * factory's Integer-to-AssetFileDescriptor loader, and any other kind gets a
     * UriResourceLoader.
     */
    @Override
    public ModelLoader build(MultiLoaderFactory multiFactory) {
        switch (this.kind) {
            case 1:
                return new RawResourceLoader(this.context, this);
            case 2:
                return new RawResourceLoader(this.context, this);
            case 3:
                return new RawResourceLoader(this.context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
            default:
                return new UriResourceLoader(this.context, 1);
        }
    }

    /**
     * Stores the context as given, without converting it to the application context, so a null
     * context here makes createImagePipeline throw.
     */
    public AppServices(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Leaves context null, so only methods that do not read context, such as getDataClass, work on
     * such an instance.
     */
    public AppServices() {
        this.kind = 6;
    }

}
