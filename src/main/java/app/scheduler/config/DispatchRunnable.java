/*
 * Pairs an opcode with two untyped arguments so that many small deferred actions can share one
 * Runnable class. run casts both arguments to the types its case expects, so a mismatched pair
 * fails with ClassCastException. Some cases work together. Case 13 starts a thread that runs a new
 * instance with opcode 14. Case 11 registers an f1.s_2 receiver, and case 12 takes an f1.s_2 and
 * resolves a network type code for its monitor. Cases 24 to 27 answer a ReplyCallback with a
 * Result or pass the exception to CallHelper.replyError. Any opcode outside 0 to 28 runs the
 * default player-state case.
 */
package app.scheduler.config;

import androidx.media3.common.util.Assertions;
import app.scheduler.config.j;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import c1.k1_2;
import c1.s_2;
import c1.x0_2;
import c1.z0_2;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import d.u_2;

import f1.f0_2;
import f1.k0_2;
import f1.n0_2;
import f1.t_2;

import f2.g0_2;

import firebase.messaging.support.ReplyCallback;

import app.analytics2.ChannelHandler;

import io.flutter.plugin.common.EventChannel;
import j1.b0_2;
import j1.c0_2;
import j1.d0_2;
import j1.h0_2;
import j1.m0_2;
import j1.p1_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import lang.Result;

import plugincalls.CallHelper;

import reporting.Reporter;

import kotlin.Unit;

import z1.i0_2;

/**
 * Runs one of several deferred tasks, chosen by its opcode, on the two stored arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * First argument, cast per case, so its meaning depends on the opcode: for example a
     * JobInfoSchedulerService for 0, or a ReplyCallback for 24 to 27.
     */
    public final Object arg0;
    /**
     * Second argument, also cast to whatever type the chosen case needs.
     */
    public final Object arg1;

    /**
     * Each case returns after its single action. Exceptions that a case does not catch leave run
     * and reach whichever thread or executor is running this object.
     */
    public void run() {
        // Shared by case 12 and the default case. Case 12 keeps 1 when no connected network is
        // found. The default case passes code != 0 as the third argument of player.Q.
        int code = 1;
        switch (opcode) {
            case 0: {
                JobService service = (JobInfoSchedulerService) arg0;
                JobParameters params = (JobParameters) arg1;

                int ignored = JobInfoSchedulerService.z;

                // Passing false tells JobScheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            }
            case 1:
                AudioSwitchManager.a((AudioSwitchManager) arg0, (Class) arg1);
                return;
            case 2:
                AnyThreadResult.b((AnyThreadResult) arg0, arg1);
                return;
            case 3:
                AnyThreadSink.a((AnyThreadSink) arg0, arg1);
                return;
            case 4:
                FlutterCallkitIncomingPlugin.EventCallbackHandler.a((FlutterCallkitIncomingPlugin.EventCallbackHandler) arg0,
                        (Map) arg1);
                return;
            case 5: {
                d.h_2 holder = (d.h_2) arg0;
                u_2 previousState = (u_2) arg1;

                int ignored = d.h_2.T;
                holder.z.a(new d.e_2(previousState, holder));
                return;
            }
            case 6: {
                Context context = (Context) arg0;
                f1.f_2 pending = (f1.f_2) arg1;

                // The AudioManager is stored in the static d1.g_2.b first, and pending.c() is
                // called only after that field is set.
                d1.g_2.b = (AudioManager) context.getSystemService("audio");
                pending.c();
                return;
            }
            case 7: {
                e9.q_2 provider = (e9.q_2) arg0;
                da.b_2 value = (da.b_2) arg1;

                // provider.b still equal to the e9.q_2.d marker means no value has been provided
                // yet; any other value makes the call throw instead.
                if (provider.b == e9.q_2.d) {
                    da.a_2 handler;
                    // The handler is swapped out and the value stored under the provider's
                    // monitor, but handler.f runs after the lock is released, so the handler's
                    // code does not run while provider is locked.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.f(value);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                return;
            }
            case 8: {
                e9.p_2 provider = (e9.p_2) arg0;
                da.b_2 delegate = (da.b_2) arg1;

                // While b is null the delegate is queued in a; once b is set, delegate.get() is
                // added to b directly. Both paths hold the provider's lock.
                synchronized (provider) {
                    if (provider.b == null) {
                        provider.a.add(delegate);
                    } else {
                        provider.b.add(delegate.get());
                    }
                }
                return;
            }
            case 9: {
                Map.Entry entry = (Map.Entry) arg0;
                aa.a_2 event = (aa.a_2) arg1;

                ((aa.b_2) entry.getKey()).a(event);
                return;
            }
            case 10: {
                f1.c_2 holder = (f1.c_2) arg0;
                // holder.f takes the function's result before anything is posted, so the new state
                // is kept even when the update below is dropped.
                Object newState = holder.f = ((c0_2) arg1).apply(holder.f);
                f1.b_2 handleUpdate = new f1.b_2(holder, newState, 1);
                f0_2 handler = (f0_2) holder.c;
                // The update is posted only while the handler's looper thread is alive; otherwise
                // it is dropped without error.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.c(handleUpdate);
                }
                return;
            }
            case 11: {
                t_2 monitor = (t_2) arg0;
                Context context = (Context) arg1;

                IntentFilter filter = new IntentFilter();
                // Registers an f1.s_2 built from the monitor for connectivity-change broadcasts.
                // Case 12 takes an f1.s_2 and a context and resolves the code.
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new f1.s_2(monitor, 0), filter);
                return;
            }
            case 12: {
                f1.s_2 receiver = (f1.s_2) arg0;
                Context context = (Context) arg1;

                t_2 monitor = (t_2) receiver.b;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a type code: 1 when offline, 0 when it cannot be told.
                resolved: {
                    unknown: {
                        // A null ConnectivityManager, or a SecurityException from
                        // getActiveNetworkInfo, ends in the unknown block, which sets code to 0.
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break unknown;
                            }
                            // A missing or disconnected network skips the type lookup and leaves
                            // resolved with code still 1.
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                int type = activeNetworkInfo.getType();
                                mobile: {
                                    // Types 0, 4 and 5 go on to the subtype switch. Type 6 breaks
                                    // out of mobile and gets 5, type 1 gives 2, type 9 gives 7,
                                    // and any other type gives 8.
                                    if (type != 0) {
                                        if (type == 1) {
                                            code = 2;
                                            break resolved;
                                        }
                                        if (type != 4 && type != 5) {
                                            if (type != 6) {
                                                if (type != 9) {
                                                    code = 8;
                                                    break resolved;
                                                }
                                                code = 7;
                                                break resolved;
                                            }
                                            break mobile;
                                        }
                                    }
                                    // Subtypes 1 and 2 give 3 and the long listed group gives 4.
                                    // Subtype 18 gives 2 and any unlisted subtype gives 6. Subtype
                                    // 13 leaves the switch and ends as 5; for example, type 0 with
                                    // subtype 13 yields 5.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            code = 3;
                                            break resolved;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            code = 4;
                                            break resolved;
                                        case 13:
                                            break;
                                        case 18:
                                            code = 2;
                                            break resolved;
                                        case 20:
                                            // Subtype 20 gives 9 only on API 29 or later; on
                                            // earlier versions it breaks to unknown and ends as 0.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                code = 9;
                                                break resolved;
                                            }
                                            break unknown;
                                        default:
                                            code = 6;
                                            break resolved;
                                    }
                                }
                                code = 5;
                            }
                            break resolved;
                        }
                    }
                    code = 0;
                }
                // On API 31 and later a code of 5 is not reported here. Instead an f1.q_2 callback
                // for the monitor is registered on monitor.c as its executor and then unregistered
                // at once. A 5 is reported directly only if either call throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= 31 && code == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        f1.q_2 callback = new f1.q_2(monitor);
                        telephonyManager.registerTelephonyCallback((Executor) monitor.c, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        monitor.c(5);
                    }
                } else {
                    monitor.c(code);
                }
                return;
            }
            case 13: {
                n0_2 owner = (n0_2) arg0;
                AtomicBoolean isPlaying = (AtomicBoolean) arg1;

                ChannelHandler wakeLockHolder = owner.a;
                // getClass() throws NullPointerException here if owner.a is null, before any
                // thread is started.
                wakeLockHolder.getClass();
                // The wake-lock release runs on a new named thread as opcode 14 with the same
                // flag, but only if the flag is set at this moment.
                if (isPlaying.get()) {
                    (new Thread(new DispatchRunnable(14, wakeLockHolder, isPlaying), "ExoPlayer:WakeLockManager")).start();
                }
                return;
            }
            case 14: {
                ChannelHandler wakeLockHolder = (ChannelHandler) arg0;
                AtomicBoolean isPlaying = (AtomicBoolean) arg1;

                synchronized (wakeLockHolder) {
                    // The flag is checked again under the holder's monitor because it may change
                    // between scheduling and running. A null lock in holder.second is skipped.
                    if (isPlaying.get()) {
                        PowerManager.WakeLock lock = (PowerManager.WakeLock) wakeLockHolder.second;
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                return;
            }
            case 15: {
                ChannelHandler holder = (ChannelHandler) arg0;
                k1_2 videoSize = (k1_2) arg1;

                ((f2.e_2) holder.second).h.a(videoSize);

                return;
            }
            case 16: {
                g0_2 listener = (g0_2) arg0;
                j1.d_2 counters = (j1.d_2) arg1;

                d0_2 owner = listener.b;
                String ignored = k0_2.a;
                i7.n_2.B(owner.z.H, counters);

                return;
            }
            case 17: {
                g0_2 listener = (g0_2) arg0;
                k1_2 videoSize = (k1_2) arg1;

                d0_2 owner = listener.b;
                String ignored = k0_2.a;
                h0_2 player = owner.z;
                // The video size is stored on the player before event 25 is queued through
                // player.n.e.
                player.f0 = videoSize;
                player.n.e(25, new b0_2(videoSize));
                return;
            }
            case 18: {
                g0_2 listener = (g0_2) arg0;
                s_2 format = (s_2) arg1;

                d0_2 owner = listener.b;
                String ignored = k0_2.a;
                h0_2 player = owner.z;
                // player.T holds the format before event 1017 goes through the statistics
                // collector.
                player.T = format;
                k1.e_2 statisticsCollector = player.t;
                statisticsCollector.N(statisticsCollector.M(), 1017, new k1.b_2(24));
                return;
            }
            case 19: {
                g0_2 listener = (g0_2) arg0;
                j1.e_2 counters = (j1.e_2) arg1;

                // Entering and leaving the counters monitor makes earlier writes done under that
                // monitor visible to this thread before the counters are passed on.
                synchronized (counters) {
                }

                d0_2 owner = listener.b;
                String ignored = k0_2.a;
                h0_2 player = owner.z;

                k1.e_2 eventHub = player.t;
                k1.a_2 eventTime = eventHub.K((i0_2) eventHub.C.D);
                eventHub.N(eventTime, 1020, new j(eventTime, counters, 29));
                // player.T is cleared only after event 1020 has been sent with the counters.
                player.T = null;
                return;
            }
            case 20: {
                f9.a_2 factory = (f9.a_2) arg0;
                Runnable command = (Runnable) arg1;

                // The priority and the StrictMode policy apply to the current thread and are set
                // before command runs. A null policy leaves the thread's policy as it was.
                android.os.Process.setThreadPriority(factory.c);

                StrictMode.ThreadPolicy policy = factory.d;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command.run();
                return;
            }
            case 21: {
                Callable callable = (Callable) arg0;
                s.h_2 completer = (f9.h_2) ((androidx.datastore.preferences.protobuf.q_2) arg1).wrapped;

                // The callable's result completes the completer through j, and any Exception it
                // throws goes to k instead. Errors are not caught here.
                try {
                    completer.j(callable.call());
                } catch (Exception e) {
                    completer.k(e);
                }

                return;
            }
            case 22: {
                String name = (String) arg0;
                TaskCompletionSource taskSource = (TaskCompletionSource) arg1;

                Unit unit = Unit.INSTANCE;
                try {
                    z8.f_2.f(name).b();
                    taskSource.setResult(unit);
                } catch (IllegalStateException e) {
                    // An IllegalStateException is reported as success as well.
                    taskSource.setResult(unit);
                } catch (Exception e) {
                    taskSource.setException(e);
                }

                return;
            }
            case 23:
                ((EventChannel.EventSink) arg0).success((String) arg1);

                return;
            case 24: {
                ReplyCallback channelResult = (ReplyCallback) arg0;
                CallHelper handler = (CallHelper) arg1;

                try {
                    k9.p_2 crashlytics = Reporter.getInstance().core.h;
                    Task task;
                    // Only the first call on this object gets p's task; later calls log a
                    // warning and get a task completed with FALSE.
                    if (!crashlytics.s.compareAndSet(false, true)) {
                        Log.w("FirebaseCrashlytics",
                                "checkForUnsentReports should only be called once per execution.",
                                null);
                        task = Tasks.forResult(Boolean.FALSE);
                    } else {
                        task = crashlytics.p.getTask();
                    }
                    // Tasks.await blocks this thread until the task completes, and it throws
                    // IllegalStateException if called on the main thread. A failed task, an
                    // interrupt or that error is routed to replyError by the catch below.
                    Boolean result = (Boolean) Tasks.await(task);
                    channelResult.invoke(new Result(result));
                } catch (Exception e) {
                    // Failures are passed to the channel through replyError, not thrown.
                    CallHelper.replyError(channelResult, e);
                }

                return;
            }
            case 25: {
                ReplyCallback channelResult = (ReplyCallback) arg0;
                CallHelper handler = (CallHelper) arg1;

                try {
                    // Replies with core.g as it stands; no task is awaited.
                    Boolean result = Reporter.getInstance().core.g;
                    channelResult.invoke(new Result(result));
                } catch (Exception e) {
                    CallHelper.replyError(channelResult, e);
                }

                return;
            }
            case 26: {
                ReplyCallback channelResult = (ReplyCallback) arg0;
                CallHelper handler = (CallHelper) arg1;

                try {
                    k9.p_2 crashlytics = Reporter.getInstance().core.h;
                    // Cases 26 and 27 differ only in what q.trySetResult gets: FALSE here, TRUE in
                    // 27.
                    crashlytics.q.trySetResult(Boolean.FALSE);
                    Task task = crashlytics.r.getTask();
                    Unit unit = Unit.INSTANCE;
                    // The reply is sent at once with Unit, without waiting for any task.
                    channelResult.invoke(new Result(unit));
                } catch (Exception e) {
                    CallHelper.replyError(channelResult, e);
                }

                return;
            }
            case 27: {
                ReplyCallback channelResult = (ReplyCallback) arg0;
                CallHelper handler = (CallHelper) arg1;

                try {
                    k9.p_2 crashlytics = Reporter.getInstance().core.h;
                    // trySetResult leaves q unchanged if it is already complete, so whichever of
                    // cases 26 and 27 runs first decides q's value.
                    crashlytics.q.trySetResult(Boolean.TRUE);
                    Task task = crashlytics.r.getTask();
                    Unit unit = Unit.INSTANCE;
                    channelResult.invoke(new Result(unit));
                } catch (Exception e) {
                    CallHelper.replyError(channelResult, e);
                }

                return;
            }
            case 28: {
                i.h0_2 executor = (i.h0_2) arg0;
                Runnable command = (Runnable) arg1;

                try {
                    // executor.a() sits in finally so it runs even when command throws; the
                    // exception still leaves run afterwards.
                    command.run();
                } finally {
                    executor.a();
                }

                return;
            }
            default: {
                h0_2 player = (h0_2) arg0;
                m0_2 playerState = (m0_2) arg1;

                // Subtracts the processed count a from the pending count K, and the rest runs only
                // when K reaches 0. For example, K of 3 minus a of 1 leaves 2 and returns without
                // further work.
                int pending = player.K -= playerState.a;
                // When playerState.c is set, its d is kept in L and M is raised for the final
                // update.
                if (playerState.c) {
                    player.L = playerState.d;
                    player.M = true;
                }

                if (pending == 0) {
                    z0_2 timeline = ((j1.k1_2) playerState.e).a;
                    boolean wasEmpty = player.h0.a.p();
                    int windowIndex = -1;

                    // Resets the stored position when the new timeline is empty but the old one was not.
                    if (!wasEmpty && timeline.p()) {
                        player.i0 = -1;
                        player.j0 = 0L;
                    }
                    if (!timeline.p()) {
                        // A non-empty timeline is split into its i array, which must have exactly
                        // one entry per element of player.q or checkState throws
                        // IllegalStateException. Entry i is then assigned to element i's b.
                        List timelines = Arrays.asList(((p1_2) timeline).i);
                        Assertions.checkState(timelines.size() == player.q.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((j1.f0_2) player.q.get(i)).b = (z0_2) timelines.get(i);
                        }
                    }

                    // This initial value is passed to Q unless a nonzero code sets positionUs
                    // below.
                    long positionUs = -9223372036854775807L;
                    if (player.M) {
                        boolean bothEmpty = ((j1.k1_2) playerState.e).a.p() && player.h0.a.p();
                        boolean samePeriod = ((j1.k1_2) playerState.e).b.equals(player.h0.b);
                        boolean samePosition = ((j1.k1_2) playerState.e).d == player.h0.s;
                        // code becomes 0 when both timelines are empty, or when the period id and
                        // position both match the player's current h0. Otherwise it stays 1 from
                        // the top of run.
                        if (bothEmpty || samePeriod && samePosition) {
                            code = 0;
                        }
                        if (code != 0) {
                            windowIndex = player.g();
                            // For a non-empty timeline whose period id's b() is false, the
                            // position is the period position plus period.e, read after timeline.g
                            // fills player.p; for example, 5000 plus 2000 gives 7000. In the other
                            // cases info.d is used unchanged.
                            if (!timeline.p() && !((j1.k1_2) playerState.e).b.b()) {
                                j1.k1_2 info = (j1.k1_2) playerState.e;
                                i0_2 periodId = info.b;
                                long periodPositionUs = info.d;
                                Object periodUid = periodId.a;
                                x0_2 period = player.p;
                                timeline.g(periodUid, period);
                                positionUs = periodPositionUs + period.e;
                            } else {
                                positionUs = ((j1.k1_2) playerState.e).d;
                            }
                        }
                    } else {
                        // Without M, Q gets a window index of -1, the initial position and a false
                        // third argument.
                        windowIndex = -1;
                        positionUs = -9223372036854775807L;
                        code = 0;
                    }
                    // M is cleared before Q, so only a later playerState.c can raise it again.
                    player.M = false;

                    player.Q((j1.k1_2) playerState.e, 1, code != 0, player.L, positionUs, windowIndex, false);
                }
                return;
            }
        }
    }

    /**
     * Serves every opcode; the two arguments must have the types that the chosen opcode's case
     * casts to.
     */
    public DispatchRunnable(int opcode, Object arg0, Object arg1) {
        this.opcode     = opcode;
        this.arg0     = arg0;
        this.arg1     = arg1;
    }

    /**
     * Always sets opcode 18; the third argument is not stored.
     */
    public DispatchRunnable(g0_2 arg0, s_2 arg1, j1.f_2 unused) {
        this.opcode     = 18;
        this.arg0     = arg0;
        this.arg1     = arg1;
    }

    /**
     * Selects the case in run; any value outside 0 to 28 runs the default player-state case.
     */
    public final int opcode;
}
