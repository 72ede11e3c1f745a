/*
 * Packs many small, unrelated adapter roles into one class. Each constructor records a role code
 * in kind and puts up to two collaborators into the untyped slots first and second, and each
 * method casts those slots to the types its role expects. The roles include holding a wake lock
 * and a cross-process file lock, building extractors lazily, writing a file through a temporary
 * sibling, forwarding Flutter channel messages and permission method calls, wrapping action-mode
 * callbacks, relaying fetch and typeface results, and filling an array of cached entries. Only
 * call, onMessage and toString switch on kind, so the other methods work only on an instance built
 * for their role.
 */
package app.analytics2;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import actionmode.ActionModeAdapter;
import actionmode.ActionModeBase;
import app.analytics.EventForwarder;
import app.task.CallbackHost;
import appcompat.AnimationEndListener;
import appcompat.DelegateImpl;
import binder.BaseProxy;
import callbacks.FontCallback;
import client.BaseClient;
import com.google.common.collect.ImmutableList;
import collection.SimpleMap;
import config.ConfigSource;
import crashlytics.AbstractCrashlyticsInteropListener;
import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.DefaultDataSource;
import datasource.HttpDataSourceFactory;
import engine.CacheKey;
import engine.CacheStrategy;
import engine.DecodeJob;
import engine.EngineJob;
import engine.SourceGenerator;
import errors.ApiException;
import errors.ApiUnavailableException;
import events.AnalyticsEventReceiver;
import events.BreadcrumbEventReceiver;
import executor.CallbackExecutor;
import extractor.DiscardingTrackOutput;
import extractor.ExtensionLoader;
import extractor.Extractor;
import extractor.TrackOutput;
import font.FailureNotifier;
import font.TypefaceResult;
import futures.AsyncCallable;
import futures.CombinedFuture;
import futures.CombinerTask;
import futures.TaskRunnable;
import hooks.ListenerSlot;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;
import keys.Key;
import logging.Logger;
import menu.MenuAdapter;
import menu.MenuModel;
import model.LoadData;
import modules.Selection;
import modules.VersionPolicy;
import modules.VersionSource;
import permissions.PermissionManager;
import permissions.PermissionUtils;
import permissions.RequestCallback;
import plugin.PluginHost;
import pm.ResolveFlags;
import registry.RegistryMember;
import registry.RegistrySource;
import remote.RemoteCall;
import shared.SharedCallback;
import source.SampleQueue;
import state.StateHolder;
import store.StoreClient;
import supplier.PermissionCompat;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import viewcompat.ViewAnimator;
import viewcompat.ViewSupport;

import com.google.android.gms.internal.measurement.ae_2;
import com.google.android.gms.internal.measurement.bh;
import com.google.android.gms.internal.measurement.ce;
import com.google.android.gms.internal.measurement.cg;
import com.google.android.gms.internal.measurement.de_2;
import com.google.android.gms.internal.measurement.ee_2;
import com.google.android.gms.internal.measurement.fi;
import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.gi;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.mg;
import com.google.android.gms.internal.measurement.ng;
import com.google.android.gms.internal.measurement.ph;
import com.google.android.gms.internal.measurement.qb_2;
import com.google.android.gms.internal.measurement.qh;
import com.google.android.gms.internal.measurement.rb_2;
import com.google.android.gms.internal.measurement.sg;
import com.google.android.gms.internal.measurement.uf;
import com.google.android.gms.internal.measurement.vb_2;
import com.google.android.gms.internal.measurement.vf;
import com.google.android.gms.internal.measurement.wb_2;
import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xh;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONException;

public final class ChannelHandler implements BasicMessageChannel.Reply, BinaryMessageHandler, Continuation, RemoteCall, vf, AsyncCallable, MethodChannel.MethodCallHandler, VersionPolicy, DataSourceFactory, RegistryMember, com.bumptech.glide.load.data.d_2 {
    // Selects which of the merged roles this instance serves.
    public int kind;
    /**
     * The first collaborator, whose meaning depends on the role. It is the Context for the
     * wake-lock and permission roles, the FileChannel for the file lock, the ExtensionLoader for
     * extractor creation and the track-type array for getOutputForTrack.
     */
    public Object first;
    /**
     * The second collaborator, also role-dependent. Some roles fill it lazily, such as the
     * WakeLock created on the first stay-awake request or the Integer version chosen by
     * resolveCache, and for those roles null means not yet set.
     */
    public Object second;
    public static SharedCallback sharedCallback;
    public static collect.CompactMap cursorTypes;

    /**
     * Role 7 keeps the parent handler in second and registers an EventForwarder built on this
     * instance with the SDK. first becomes an empty HashSet only after that registration call
     * returns.
     */
    public ChannelHandler(AppMeasurementSdk appMeasurementSdk, ChannelHandler parent) {
        this.kind = 7;
        this.second = parent;
        appMeasurementSdk.a(new EventForwarder(this, 0));
        this.first = new HashSet();
    }

    /**
     * The wake lock is created lazily on the first call with stayAwake true, and it is held only
     * while stayAwake and awake are both true. Any other combination releases it. For example,
     * (true, false) creates the lock but releases it, (true, true) acquires it, and (false, any)
     * releases an existing lock or does nothing if none was ever made. Synchronizing on parker
     * stops concurrent callers from creating two locks.
     */
    public static void updateWakeLock(ChannelHandler parker, boolean stayAwake, boolean awake) {
        synchronized (parker) {
            if (stayAwake && ((PowerManager.WakeLock) parker.second) == null) {
                // checkSelfPermission returns 0 when the permission is granted. Without the
                // permission, second stays null, so the next stayAwake call checks the permission
                // again.
                if (((Context) parker.first).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    Logger.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) parker.first).getSystemService("power");
                if (powerManager == null) {
                    Logger.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // The lock is made non-reference-counted on the next line, so repeated acquire
                // calls do not stack and a single release frees the lock.
                parker.second = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                ((PowerManager.WakeLock) parker.second).setReferenceCounted(false);
            }
            // This point is also reached with stayAwake false. If no lock was ever created there
            // is nothing to acquire or release.
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) parker.second;
            if (wakeLock == null) {
                return;
            }
            if (stayAwake && awake) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    /**
     * Role 27 pairs the registry source in first with a fresh StateHolder in second.
     */
    public ChannelHandler(RegistrySource source) {
        this.kind = 27;
        StateHolder holder = new StateHolder();
        this.first = source;
        this.second = holder;
    }

    /**
     * Role 21 keeps the application Context rather than the given one, so the factory does not
     * hold a shorter-lived Context such as an Activity.
     */
    public ChannelHandler(Context context, HttpDataSourceFactory factory) {
        this.kind = 21;
        this.first = context.getApplicationContext();
        this.second = factory;
    }

    /**
     * Role 15 is used by onMethodCall: first is the Context for the settings and service checks,
     * and second is the PermissionManager. The two PluginHost arguments are not stored.
     */
    public ChannelHandler(Context context, PluginHost pluginHost, PermissionManager manager, PluginHost otherHost) {
        this.kind = 15;
        this.first = context;
        this.second = manager;
    }

    /**
     * Takes an exclusive lock on generatefid.lock in the app files directory. FileChannel.lock
     * blocks until other processes release the file. On success it returns a role-17 handler that
     * owns the channel and lock until unlock is called. On failure it logs, releases whatever it
     * obtained and returns null, so callers must handle null.
     */
    public static ChannelHandler acquireFidLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // An OverlappingFileLockException means this JVM already holds a lock on the file, for
            // example after a second call made before unlock.
            fileLock = channel.lock();
            return new ChannelHandler(channel, fileLock, 17, false);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            // Errors are swallowed here, and the caller learns of the failure only through the
            // null result.
            return null;
        }
    }

    /**
     * Valid only on an instance returned by acquireFidLock. The lock is released before the
     * channel is closed, and because both steps share one try, an IOException from release skips
     * the close.
     */
    public final void unlock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Returns a new Extractor built with the loader's constructor, or null once the extension
     * class is known to be absent. The AtomicBoolean in second records a ClassNotFoundException so
     * later calls skip the lookup. It also serves as the monitor, so only the lookup is serialized
     * and instantiation runs outside the lock.
     */
    public final Extractor createExtractor(Object... objArr) {
        Constructor constructor;
        synchronized (this.second) {
            constructor = null;
            if (!((AtomicBoolean) this.second).get()) {
                try {
                    constructor = ((ExtensionLoader) this.first).getConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.second).set(true);
                } catch (Exception e) {
                    // Lookup failures other than a missing class are not remembered, so each later
                    // call tries again and throws again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        // A null constructor covers both the remembered absence and the call that first hit
        // ClassNotFoundException.
        if (constructor == null) {
            return null;
        }
        try {
            // objArr goes straight to the constructor, so the number and types of its elements
            // must match the extension's constructor.
            return (Extractor) constructor.newInstance(objArr);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public final Object a(uf target) throws IOException {
        Uri finalUri = target.d;
        AtomicLong counter = mg.a;
        // Process id, thread id, wall-clock time and a process-wide counter together keep the
        // suffix distinct across processes, across threads and across calls made in the same
        // millisecond.
        int myPid = android.os.Process.myPid();
        long threadId = Thread.currentThread().getId();
        long currentTimeMillis = System.currentTimeMillis();
        long andIncrement = mg.a.getAndIncrement();
        int length = String.valueOf(myPid).length();
        int length1 = String.valueOf(threadId).length();
        int length2 = String.valueOf(currentTimeMillis).length();
        int length3 = String.valueOf(andIncrement).length();
        // The capacity is the four digit counts plus 17 fixed characters (the 14-character prefix
        // and three dashes). For example, pid 1234, thread 2, time 99 and counter 0 give the
        // suffix ".mobstore_tmp-1234-2-99-0", which is exactly 25 characters.
        String tempSuffix = new StringBuilder(length + 15 + length1 + 1 + length2 + 1 + length3).append(".mobstore_tmp-")
                .append(myPid).append("-").append(threadId).append("-").append(currentTimeMillis).append("-")
                .append(andIncrement).toString();
        // Only the path gets the suffix, so the temporary Uri keeps the scheme and authority of
        // the final Uri.
        Uri descriptor = finalUri.buildUpon().path(String.valueOf(finalUri.getPath()).concat(tempSuffix)).build();
        ng backend = target.a;
        ArrayList streams = target.a(backend.d(descriptor));
        // second holds an optional array. Its first element receives the stream list before
        // writing and is used afterwards to flush and sync, and null skips both steps.
        cg[] syncers = (cg[]) this.second;
        if (syncers != null) {
            syncers[0].a(streams);
        }
        // try-with-resources closes the stream before the catch block runs and before backend.g is
        // reached, so the temporary file is never still open at either point.
        try (OutputStream outputStream = (OutputStream) streams.get(0)) {
            ((com.google.android.gms.internal.measurement.v0_2) this.first).e(outputStream);
            cg[] syncers2 = (cg[]) this.second;
            if (syncers2 != null) {
                cg syncer = syncers2[0];
                if (syncer.b == null) {
                    // If b is missing on the syncer, this exception is thrown and the catch below
                    // turns it into an IOException after cleanup.
                    throw new androidx.datastore.preferences.protobuf.n_2("Cannot sync underlying stream");
                }
                // The flush must come before the descriptor sync so that buffered bytes are
                // already in the file when it is synced to storage.
                syncer.a.flush();
                syncer.b.z.getFD().sync();
            }
        } catch (Exception e2) {
            // Cleanup is best effort, and a FileNotFoundException from it is ignored so that the
            // original error is the one rethrown.
            try {
                backend.e(descriptor);
            } catch (FileNotFoundException unused) {
            }
            // Exceptions that are not IOExceptions are wrapped, so callers only ever see
            // IOException from this method.
            if (e2 instanceof IOException) {
                throw ((IOException) e2);
            }
            throw new IOException(e2);
        }
        // Reached only after a completed write and the optional sync.
        backend.g(descriptor, finalUri);
        return null;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        BaseClient client = (wb_2) obj;
        int code = rb_2.k;
        qb_2 callback = new qb_2(taskSource);
        BaseProxy proxy = (vb_2) client.getService();
        String[] values = (String[]) this.second;
        String argument = (String) this.first;
        Parcel parcel = proxy.obtainData();
        g6_2.c(parcel, callback);
        parcel.writeString(argument);
        parcel.writeInt(0);
        parcel.writeStringArray(values);
        parcel.writeByteArray(null);
        proxy.transact(parcel, 1);
    }

    @Override
    public final ListenableFuture call() throws ExecutionException {
        switch (this.kind) {
            case 13: {
                sg initializer = (sg) this.second;
                String valueOf = String.valueOf(initializer.a);
                com.google.android.gms.internal.measurement.r1_2 tracer = initializer.h;
                // The span name is "Initialize " followed by the initializer's a value. The span
                // is closed on both the normal path and the failure path below.
                String spanName = "Initialize ".concat(valueOf);
                tracer.getClass();
                xh span = com.google.android.gms.internal.measurement.r1_2.d(spanName);
                CombinedFuture combined;
                try {
                    // Under the lock initializer.g, the pending list is taken only once: the first
                    // call moves initializer.i into first and leaves an empty list behind. Later
                    // calls on this instance therefore reuse the same functions.
                    synchronized (initializer.g) {
                        if (((List) this.first) == null) {
                            this.first = initializer.i;
                            initializer.i = Collections.emptyList();
                        }
                    }
                    int size = ((List) this.first).size();
                    ArrayList results = new ArrayList(size);
                    bh input = new bh((sg) this.second);
                    Iterator it = ((List) this.first).iterator();
                    while (it.hasNext()) {
                        AsyncFunction function = (AsyncFunction) it.next();
                        // A function that throws becomes an immediately failed future, so the
                        // remaining functions still run. results keeps the order of the input
                        // list.
                        try {
                            results.add(function.apply(input));
                        } catch (Exception e) {
                            results.add(Futures.immediateFailedFuture(e));
                        }
                    }
                    ImmutableList snapshot = ImmutableList.copyOf(results);
                    com.google.android.gms.internal.measurement.a_2 callback = new com.google.android.gms.internal.measurement.a_2(this, 2);
                    combined = new CombinedFuture(snapshot, true);
                    // The combiner task is attached before init() and before the future is handed
                    // to the span and returned.
                    combined.task = new CombinerTask(combined, callback);
                    combined.init();
                    span.a(combined);
                } catch (Throwable th) {
                    try {
                        span.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                span.close();
                return combined;
            }
            default: {
                gi giVar = (gi) this.first;
                fi context = qh.c();
                gi previous = qh.b(context, giVar);
                AsyncCallable callable = (AsyncCallable) this.second;
                ListenableFuture future;
                try {
                    future = callable.call();
                } catch (Throwable th3) {
                    try {
                        ph.a(th3);
                        throw th3;
                    } finally {
                        qh.b(context, previous);
                    }
                }
                qh.b(context, previous);
                // getClass() acts as a null check, so a callable that returns null makes this line
                // throw a NullPointerException.
                future.getClass();
                return future;
            }
        }
    }

    @Override
    public final void reply(Object obj) {
        ((BinaryReply) this.first).reply(((MessageCodec) ((CallbackHost) ((ChannelHandler) this.second).second).codec).encodeMessage(obj));
    }

    /**
     * Searches the track types in first in order and returns the queue at the same index in
     * second, so the two arrays must be parallel. With first {1, 2} and type 2 the result is
     * second[1], and if a type appears twice the first match wins. An unmatched type is logged and
     * gets a new DiscardingTrackOutput instead of an exception.
     */
    public TrackOutput getOutputForTrack(int i) {
        int i2 = 0;
        while (true) {
            int[] is = (int[]) this.first;
            if (i2 >= is.length) {
                Logger.error("BaseMediaChunkOutput", "Unmatched track of type: " + i);
                return new DiscardingTrackOutput();
            } else if (i == is[i2]) {
                return ((SampleQueue[]) this.second)[i2];
            } else {
                i2++;
            }
        }
    }

    @Override
    public final void c(Exception exc) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            SourceGenerator generator2 = (SourceGenerator) this.second;
            LoadData loadData2 = (LoadData) this.first;
            DecodeJob job = generator2.callback;
            CacheKey key = generator2.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
            job.onFetchFailed(key, exc, fetcher, fetcher.d());
        }
    }

    @Override
    public final void onMessage(ByteBuffer byteBuffer, BinaryReply reply) throws PackageManager.NameNotFoundException, JSONException {
        switch (this.kind) {
            case 3: {
                CallbackHost basicChannel = (CallbackHost) this.second;
                try {
                    ((MessageHandler) this.first).onMessage(((MessageCodec) basicChannel.codec).decodeMessage(byteBuffer), new ChannelHandler(2, this, reply));
                    return;
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + ((String) basicChannel.subject), "Failed to handle message", e);
                    reply.reply(null);
                    return;
                }
            }
            default: {
                MethodChannel channel = (MethodChannel) this.second;
                MethodCodec codec = channel.codec;
                MethodCall call = codec.decodeMethodCall(byteBuffer);
                try {
                    ((MethodChannel.MethodCallHandler) this.first).onMethodCall(call, new MethodChannel.IncomingResult(codec, reply));
                    return;
                } catch (RuntimeException e2) {
                    Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e2);
                    reply.reply(codec.encodeErrorEnvelopeWithStacktrace(e2.getMessage(), Log.getStackTraceString(e2)));
                    return;
                }
            }
        }
    }

    @Override
    public final Object then(Task task) {
        boolean unavailable = task.getException() instanceof ApiUnavailableException;
        wc_2 wc = (wc_2) this.second;
        rb_2 rb = (rb_2) this.first;
        if (unavailable) {
            return rb.e(wc.w());
        }
        if (task.getException() instanceof ApiException) {
            ApiException apiException = (ApiException) task.getException();
            if (apiException.status.statusCode == 29514) {
                task = rb.e(wc.w());
            }
        }
        return task;
    }

    @Override
    public final DataSource createInstance() {
        return new DefaultDataSource((Context) this.first, ((HttpDataSourceFactory) this.second).createInstance());
    }

    /**
     * Handles a failed trigger registration. It clears the registering flag, queues the identifier
     * from first again, and schedules a retry whose delay doubles on each failure. For example,
     * with a maximum of 8 and a starting delay of 1, failures wait 1, 2, 4 and 8 seconds. The next
     * failure finds 16, resets the delay to 1, logs a warning and schedules nothing.
     */
    public final void scheduleRetry(Throwable th) {
        ServiceOwner owner = (ServiceOwner) this.second;
        // This must run on the owner's worker thread, because it changes the owner's fields
        // without locking.
        owner.checkOnWorkerThread();
        AppContext app = (AppContext) owner.wrapped;
        owner.registering = false;
        owner.pendingTriggers().add((TimedIdentifier) this.first);
        // The limit is read again on every failure rather than cached.
        int maxDelay = ((Integer) Flags.triggerRetryMaxDelay.get(null)).intValue();
        if (owner.retryDelaySeconds > maxDelay) {
            owner.retryDelaySeconds = 1;
            AppLogger logger = app.logger;
            AppContext.ensureInitialized(logger);
            logger.warn.log("registerTriggerAsync failed. May try later. App ID, throwable", AppLogger.safeArg(app.getIdentity().getAppId()), AppLogger.safeArg(th.toString()));
            return;
        }
        AppLogger logger2 = app.logger;
        AppContext.ensureInitialized(logger2);
        logger2.warn.logDetailed("registerTriggerAsync failed. App ID, delay in seconds, throwable", AppLogger.safeArg(app.getIdentity().getAppId()), AppLogger.safeArg(String.valueOf(owner.retryDelaySeconds)), AppLogger.safeArg(th.toString()));
        int backoffSeconds = owner.retryDelaySeconds;
        // The DelayedTask is created once and reused by every later retry.
        if (owner.retryTask == null) {
            owner.retryTask = new DelayedTask(owner, app, 1);
        }
        owner.retryTask.schedule(backoffSeconds * 1000L);
        // The delay doubles after scheduling, so this failure waits the old delay and the next
        // failure waits twice as long.
        int i = owner.retryDelaySeconds;
        owner.retryDelaySeconds = i + i;
    }

    @Override
    public final Selection resolveCache(Context context, String resourceString, VersionSource type) {
        if ((Integer) this.second == null) {
            Selection selection = ((VersionPolicy) this.first).resolveCache(context, resourceString, type);
            int choice = selection.choice;
            this.second = choice != -1 ? choice != 1 ? 0 : selection.remoteVersion : selection.localVersion;
            return selection;
        }
        ExtensionLoader.onRepeatedSelection();
        return null;
    }

    @Override
    public final void f(Object obj) {
        SourceGenerator generator = (SourceGenerator) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData current = generator.loadData;
        if (current != null && current == loadData) {
            SourceGenerator generator2 = (SourceGenerator) this.second;
            LoadData loadData2 = (LoadData) this.first;
            CacheStrategy strategy = generator2.helper.cacheStrategy;
            if (obj == null || !strategy.isDataCacheable(loadData2.fetcher.d())) {
                DecodeJob job = generator2.callback;
                Key sourceKey = loadData2.sourceKey;
                com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
                job.onFetchReady(sourceKey, obj, fetcher, fetcher.d(), generator2.originalKey);
                return;
            }
            generator2.dataToCache = obj;
            DecodeJob job2 = generator2.callback;
            // runReason is set before the job reaches the executor, which may start the job at
            // once.
            job2.runReason = 2;
            EngineJob engineJob = job2.engineJob;
            (engineJob.useUnlimitedPool ? engineJob.unlimitedExecutor : engineJob.sourceExecutor).execute(job2);
        }
    }

    /**
     * Logs every event at verbose level when the log tag allows it, and ignores events that have
     * no name. Missing params are replaced with an empty Bundle, so receivers never get null. If
     * params has "clx" under _o, the event goes to the listener in first, and all other events go
     * to the receiver in second. A null receiver drops the event.
     */
    public void onAnalyticsEvent(int id, Bundle event) {
        Locale US = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + event;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = event.getString("name");
        if (name != null) {
            Bundle bundle2 = event.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            if ("clx".equals(bundle2.getString("_o"))) {
                receiver = (AbstractCrashlyticsInteropListener) this.first;
            } else {
                receiver = (BreadcrumbEventReceiver) this.second;
            }
            if (receiver != null) {
                receiver.onEvent(name, bundle2);
            }
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        boolean locationEnabled;
        Context context = (Context) this.first;
        PermissionManager request = (PermissionManager) this.second;
        String str = call.method;
        Object obj = call.arguments;
        switch (str) {
            case "shouldShowRequestPermissionRationale": {
                // Only the first manifest name is checked for the rationale. Both a null list and
                // an empty list answer false without asking the platform.
                int parseInt = Integer.parseInt(obj.toString());
                if (request.activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    result.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                }
                ArrayList names = PermissionUtils.getManifestNames(request.activity, parseInt);
                if (names == null) {
                    Log.d("permissions_handler", "No android specific permissions needed for: " + parseInt);
                    result.success(Boolean.FALSE);
                    return;
                } else if (names.isEmpty()) {
                    Log.d("permissions_handler", "No permissions found in manifest for: " + parseInt + " no need to show request rationale");
                    result.success(Boolean.FALSE);
                    return;
                } else {
                    result.success(PermissionCompat.shouldShowRationale(request.activity, (String) names.get(0)));
                    return;
                }
            }
            case "openAppSettings":
                if (context == null) {
                    Log.d("permissions_handler", "Context cannot be null.");
                    result.error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
                    return;
                }
                // Any failure to start the settings screen answers false rather than an error.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(268435456);
                    intent.addFlags(1073741824);
                    intent.addFlags(8388608);
                    context.startActivity(intent);
                    result.success(Boolean.TRUE);
                    return;
                } catch (Exception unused) {
                    result.success(Boolean.FALSE);
                    return;
                }
            // Answers are 0, 1 or 2. Numbers 3, 4 and 5 report whether location is on, 21 reports
            // whether Bluetooth is on, 8 reports phone capability, 16 always answers 1, and any
            // other number answers 2.
            case "checkServiceStatus": {
                int checkServiceRequest = Integer.parseInt(obj.toString());
                if (context == null) {
                    Log.d("permissions_handler", "Context cannot be null.");
                    result.error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
                    return;
                } else if (checkServiceRequest == 3 || checkServiceRequest == 4 || checkServiceRequest == 5) {
                    // LocationManager.isLocationEnabled exists from API 28. Older releases read
                    // the secure location_mode setting, where 0 and a missing setting both count
                    // as off.
                    if (Build.VERSION.SDK_INT >= 28) {
                        LocationManager locationManager = context.getSystemService(LocationManager.class);
                        if (locationManager != null) {
                            locationEnabled = locationManager.isLocationEnabled();
                        } else {
                            locationEnabled = false;
                        }
                    } else {
                        try {
                            locationEnabled = Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0;
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                            locationEnabled = false;
                        }
                    }
                    result.success(Integer.valueOf(locationEnabled ? 1 : 0));
                    return;
                } else if (checkServiceRequest != 8) {
                    if (checkServiceRequest != 16) {
                        if (checkServiceRequest != 21) {
                            result.success(2);
                            return;
                        } else {
                            result.success(Integer.valueOf(((BluetoothManager) context.getSystemService("bluetooth")).getAdapter().isEnabled() ? 1 : 0));
                            return;
                        }
                    }
                    result.success(1);
                    return;
                } else {
                    // Phone capability answers 2 without telephony hardware, without a phone type,
                    // or when no activity resolves a call intent. Otherwise it answers 1 only when
                    // the SIM state is 5 and 0 for any other state.
                    PackageManager packageManager = context.getPackageManager();
                    if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                        result.success(2);
                        return;
                    }
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null && telephonyManager.getPhoneType() != 0) {
                        Intent intent2 = new Intent("android.intent.action.CALL");
                        intent2.setData(Uri.parse("tel:123123"));
                        // From API 33 the query passes ResolveFlags.defaultFlags(), and earlier
                        // releases pass 0. Only whether the result list is empty matters.
                        if (Build.VERSION.SDK_INT >= 33 ? packageManager.queryIntentActivities(intent2, ResolveFlags.defaultFlags()).isEmpty() : packageManager.queryIntentActivities(intent2, 0).isEmpty()) {
                            result.success(2);
                            return;
                        } else if (telephonyManager.getSimState() != 5) {
                            result.success(0);
                            return;
                        } else {
                            result.success(1);
                            return;
                        }
                    }
                    result.success(2);
                    return;
                }
            }
            case "checkPermissionStatus": {
                int permissionNumber = Integer.parseInt(obj.toString());
                int permissionStatus = request.checkPermissionStatus(permissionNumber);
                result.success(Integer.valueOf(permissionStatus));
                return;
            }
            case "requestPermissions": {
                List permissionsToRequest = (List) obj;
                RequestCallback requestCallback = new RequestCallback(result);
                // Only one request may run at a time, and a pendingRequestCount above zero means
                // answers are still outstanding from an earlier request.
                if (request.pendingRequestCount > 0) {
                    result.error("PermissionHandler.PermissionManager", "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).", null);
                    return;
                }
                if (request.activity == null) {
                    Log.d("permissions_handler", "Unable to detect current Activity.");
                    result.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                    return;
                }
                // The request state is reset only after both guards pass, so a rejected call
                // leaves a running request's callback and results untouched.
                request.resultCallback = requestCallback;
                request.requestResults = new HashMap();
                request.pendingRequestCount = 0;
                request.requestedGroups = permissionsToRequest;
                ArrayList permissionsToRequestSingle = new ArrayList();
                Iterator it = permissionsToRequest.iterator();
                while (it.hasNext()) {
                    int permissionNumber2 = ((Integer) it.next()).intValue();
                    // Numbers whose status is already 1 are recorded once and not requested again.
                    // If a number appears twice in the list, the first recorded result stays.
                    if (request.checkPermissionStatus(permissionNumber2) == 1) {
                        if (!request.requestResults.containsKey(Integer.valueOf(permissionNumber2))) {
                            request.requestResults.put(Integer.valueOf(permissionNumber2), 1);
                        }
                    } else {
                        List permissionNamesList = PermissionUtils.getManifestNames(request.activity, permissionNumber2);
                        if (permissionNamesList != null && !permissionNamesList.isEmpty()) {
                            // These permissions open their own settings screens and are not added
                            // to the dialog; launchSettingsRequest counts each one as pending.
                            if (permissionNumber2 == 16) {
                                request.launchSettingsRequest(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            } else if (Build.VERSION.SDK_INT >= 30 && permissionNumber2 == 22) {
                                request.launchSettingsRequest(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            } else if (permissionNumber2 == 23) {
                                request.launchSettingsRequest(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            } else if (permissionNumber2 == 24) {
                                request.launchSettingsRequest(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            } else if (permissionNumber2 == 27) {
                                request.launchSettingsRequest(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                            } else if (Build.VERSION.SDK_INT >= 31 && permissionNumber2 == 34) {
                                request.launchSettingsRequest(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                            } else if (permissionNumber2 == 37 || permissionNumber2 == 0) {
                                // Numbers 37 and 0 both ask for write and read calendar, adding 2
                                // pending answers. If canRequestCalendar is false they record 0
                                // instead.
                                boolean hasCalendarPermission = request.canRequestCalendar();
                                if (hasCalendarPermission) {
                                    permissionsToRequestSingle.add("android.permission.WRITE_CALENDAR");
                                    permissionsToRequestSingle.add("android.permission.READ_CALENDAR");
                                    request.pendingRequestCount += 2;
                                } else {
                                    request.requestResults.put(Integer.valueOf(permissionNumber2), 0);
                                }
                            } else {
                                // Every other number requests all the manifest names it maps to,
                                // with one pending answer per name; a number mapping to two names
                                // adds 2.
                                permissionsToRequestSingle.addAll(permissionNamesList);
                                request.pendingRequestCount += permissionNamesList.size();
                            }
                        } else if (!request.requestResults.containsKey(Integer.valueOf(permissionNumber2))) {
                            request.requestResults.put(Integer.valueOf(permissionNumber2), 0);
                            if (permissionNumber2 == 22 && Build.VERSION.SDK_INT < 30) {
                                request.requestResults.put(Integer.valueOf(permissionNumber2), 2);
                            } else {
                                request.requestResults.put(Integer.valueOf(permissionNumber2), 0);
                            }
                        }
                    }
                }
                if (permissionsToRequestSingle.size() > 0) {
                    String[] permissionsArr = (String[]) permissionsToRequestSingle.toArray(new String[0]);
                    // All dialog permissions go into one platform request with request code 24.
                    PermissionCompat.requestPermissions(request.activity, permissionsArr, 24);
                }
                RequestCallback callback = request.resultCallback;
                // If nothing is pending, for example because every number was already granted or
                // recorded as 0 or 2, the results map is answered at once. Otherwise this call
                // returns without answering result.
                if (callback != null && request.pendingRequestCount == 0) {
                    HashMap permissionsResultMap = request.requestResults;
                    callback.result.success(permissionsResultMap);
                    return;
                }
                return;
            }
            default:
                result.notImplemented();
                return;
        }
    }

    public ChannelHandler(int i) {
        this.kind = i;
    }

    /**
     * Tells the wrapped framework callback that the mode has ended, then tears down the delegate's
     * action-mode UI. It cancels a pending popup show and fades the mode view to alpha 0 with an
     * end listener. It then clears actionMode, requests new insets on subDecor and reports the
     * end.
     */
    public final void onDestroyActionMode(ActionModeBase actionMode) {
        CallbackHost host = (CallbackHost) this.first;
        ((ActionMode.Callback) host.subject).onDestroyActionMode(host.wrapActionMode(actionMode));
        DelegateImpl delegate = (DelegateImpl) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled first, so two animations never drive the same view's
            // alpha at once.
            ViewAnimator animator = delegate.fadeAnimation;
            if (animator != null) {
                animator.cancel();
            }
            ViewAnimator fade = ViewSupport.animate(delegate.actionModeView);
            fade.alpha(0.0f);
            delegate.fadeAnimation = fade;
            fade.setListener(new AnimationEndListener(this, 2));
        }
        delegate.actionMode = null;
        View view = delegate.subDecor;
        WeakHashMap weakHashMap = ViewSupport.animators;
        view.requestApplyInsets();
        delegate.onActionModeEnded();
    }

    /**
     * Requests new insets, then asks the framework callback to prepare with the wrapped mode and
     * menu. Menu adapters are cached in host.menuCache under the internal menu, so repeated
     * prepares hand the callback the same MenuAdapter. The menu passed in must be a MenuModel, or
     * the cast when creating the adapter fails.
     */
    public final boolean onPrepareActionMode(ActionModeBase actionMode, Menu menu) {
        View view = ((DelegateImpl) this.second).subDecor;
        WeakHashMap weakHashMap = ViewSupport.animators;
        view.requestApplyInsets();
        CallbackHost host = (CallbackHost) this.first;
        ActionMode.Callback callback = (ActionMode.Callback) host.subject;
        ActionModeAdapter wrapped = host.wrapActionMode(actionMode);
        SimpleMap menus = (SimpleMap) host.menuCache;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuAdapter((Context) host.context, (MenuModel) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrapped, wrappedMenu);
    }

    /**
     * Status 0 delivers the typeface, and any other status is passed with its code to
     * FailureNotifier. Both are run through the executor in second, so the FontCallback is invoked
     * there and not on the thread that produced the result.
     */
    public final void onTypefaceResult(TypefaceResult result) {
        CallbackExecutor callbackExecutor = (CallbackExecutor) this.second;
        FontCallback callback = (FontCallback) this.first;
        int status = result.status;
        if (status == 0) {
            Typeface typeface = result.typeface;
            callbackExecutor.execute(new TaskRunnable(1, callback, typeface));
        } else {
            callbackExecutor.execute(new FailureNotifier(callback, status));
        }
    }

    /**
     * Role 22 serves createExtractor. The flag starts false, so the first call attempts the
     * lookup.
     */
    public ChannelHandler(ExtensionLoader loader) {
        this.kind = 22;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Delegates to the Context and factory constructor with a newly made HttpDataSourceFactory.
     */
    public ChannelHandler(Context context) {
        this(context, new HttpDataSourceFactory());
    }

    /**
     * Role 26 keeps the CryptoInfo together with a reusable Pattern that starts at 0 encrypted and
     * 0 skipped blocks.
     */
    public ChannelHandler(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 26;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Role 8 sets slot.listener to a q_2 built from this handler, so the slot refers back to the
     * handler from construction on.
     */
    public ChannelHandler(StoreClient client, ListenerSlot slot) {
        this.kind = 8;
        this.first = client;
        this.second = slot;
        slot.listener = new androidx.datastore.preferences.protobuf.q_2(this);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 14: {
                AsyncCallable callable = (AsyncCallable) this.second;
                int length = callable.toString().length();
                return new StringBuilder(length + 14).append("propagating=[").append(callable).append("]").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Note the argument order: owner goes into second and target into first, which is the layout
     * the kind-2 reply handler built in onMessage relies on.
     */
    public ChannelHandler(int i, Object owner, Object target) {
        this.kind = i;
        this.first = target;
        this.second = owner;
    }

    /**
     * Role 11 sets up a fixed-size array of entries filled on demand by t, s and u, with the k6_2
     * in second supplying what they build from. An index outside the array's size throws from the
     * array accessors.
     */
    public ChannelHandler(k6_2 factory, int size) {
        this.kind = 11;
        this.second = factory;
        this.first = new AtomicReferenceArray(size);
    }

    /**
     * Stores both slots and is used by acquireFidLock with kind 17. The boolean only selects this
     * overload.
     */
    public ChannelHandler(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Sets first only, and second keeps its default null.
     */
    public ChannelHandler(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    /**
     * The same as the (Object, int) form except that second is nulled explicitly. The byte only
     * selects this overload.
     */
    public ChannelHandler(Object obj, int i, byte b) {
        this.kind = i;
        this.second = null;
        this.first = obj;
    }

    /**
     * Stores the object in second and leaves first null. The boolean only selects this overload.
     */
    public ChannelHandler(Object obj, int i, boolean z) {
        this.kind = i;
        this.second = obj;
    }

    /**
     * Get-or-create for slot i: an existing entry is returned unchanged. Otherwise a ce is built
     * and installed with compareAndSet. If another thread installs first, this call returns that
     * thread's entry and drops its own, so all callers for a slot share one instance. A filled
     * slot keeps its entry even when a later call passes a different j or str.
     */
    public final ee_2 t(long j, String str, int i) {
        ee_2 cached = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        if (cached != null) {
            return cached;
        }
        ce created = new ce(str, (ConfigSource) ((k6_2) this.second).A, j);
        do {
            if (((AtomicReferenceArray) this.first).compareAndSet(i, null, created)) {
                return created;
            }
        } while (((AtomicReferenceArray) this.first).get(i) == null);
        ee_2 winner = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        // getClass() throws a NullPointerException if the slot were somehow empty here.
        winner.getClass();
        return winner;
    }

    /**
     * Uses the same race-resolving install as t, but the new entry comes from c on the k6_2 in
     * second. c runs before the install, so it may run on several threads for one slot, and only
     * one result is kept.
     */
    public final ee_2 s(int i, String str, boolean z) {
        ee_2 cached = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        if (cached != null) {
            return cached;
        }
        ae_2 created = ((k6_2) this.second).c(str, z);
        do {
            if (((AtomicReferenceArray) this.first).compareAndSet(i, null, created)) {
                return created;
            }
        } while (((AtomicReferenceArray) this.first).get(i) == null);
        ee_2 winner = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        winner.getClass();
        return winner;
    }

    /**
     * Uses the same pattern as t, building a de_2 from str, the A value of second and str2. A slot
     * keeps whichever entry was installed first, even if later calls pass different strings.
     */
    public final ee_2 u(int i, String str, String str2) {
        ee_2 cached = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        if (cached != null) {
            return cached;
        }
        de_2 created = new de_2(str, (ConfigSource) ((k6_2) this.second).A, str2);
        do {
            if (((AtomicReferenceArray) this.first).compareAndSet(i, null, created)) {
                return created;
            }
        } while (((AtomicReferenceArray) this.first).get(i) == null);
        ee_2 winner = (ee_2) ((AtomicReferenceArray) this.first).get(i);
        winner.getClass();
        return winner;
    }
}
