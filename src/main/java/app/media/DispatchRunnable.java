/*
 * Runs one of several unrelated jobs, picked by taskType, against a target object that each case
 * casts to the type it expects. A target that does not match its code fails with
 * ClassCastException when the job runs. The jobs include the one-shot delayed ready report for
 * PlayerListener, a traced load whose result goes to a callback under the loader's lock, a serial
 * executor that runs one queued task per pass, a count-down, an Activity recreate with reflective
 * handling below API 28, and detaching a view. Any code outside 0 to 14 falls to the default case,
 * which needs a Function1 target.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.app.ActivityRecreator;

import com.google.android.gms.internal.measurement.ic_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.EventChannel;
import kotlin.jvm.functions.Function1;
import m.j3_2;

import w0.p0_2;
import w0.y0_2;

public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the switch case in run(); it is fixed at construction, so one instance always does
     * the same job.
     */
    public final int taskType;
    /**
     * Object the chosen case acts on; its required runtime type depends on taskType.
     */
    public final Object target;

    public DispatchRunnable(Object target, int taskType)
    {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run()
    {
        switch (taskType) {
            // Delayed ready check posted by PlayerListener.scheduleReadyCheck; it reports ready
            // without re-checking the player, so it acts as a two-second fallback.
            case 0:
                PlayerListener listener = (PlayerListener) target;

                // Both flags are tested, so onPlaybackReady fires at most once, and a check
                // cancelled by dispose (scheduled cleared) does nothing. Flags flip before the
                // call so a re-entrant call sees it already done.
                if (!listener.released && listener.scheduled) {
                    listener.scheduled = false;
                    listener.released = true;
                    listener.onPlaybackReady();
                }

                break;

            case 1:
                ((j3_2) this.target).L();
                break;

            case 2:
                // Reads the r0.q_2 fields C (a lock), G (a callback), z (a Context) and calls b()
                // and a() on it.
                r0.q_2 fontLoader = (r0.q_2) this.target;

                // With no callback registered under the lock, the whole load is skipped and a() is
                // not called.
                synchronized (fontLoader.C) {
                    if (fontLoader.G == null) {
                        return;
                    }
                }

                // Every outcome reaches the catch, including the explicit RuntimeExceptions below,
                // so G.a receives the failure and a() still runs.
                try {
                    c0.j result = fontLoader.b();
                    int status = result.f;

                    if (status == 2) {
                        synchronized (fontLoader.C) {
                        }
                    }

                    // Any status other than 0 is a failure, and the message carries the numeric
                    // status.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }

                    ja.z metadataRepo;

                    // The outer Trace section wraps the nested ones; each nested finally ends its
                    // own section first, so begin and end calls stay paired even when one throws.
                    try {
                        Trace.beginSection(
                            "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
                        );

                        Context context = fontLoader.z;

                        c0.j[] params = {result};

                        Trace.beginSection(d1.g_2.Z("TypefaceCompat.createFromFontInfo"));

                        Typeface typeface;

                        try {
                            typeface = x.e_2.a.l(context, params, 0);
                        }
                        finally {
                            Trace.endSection();
                        }

                        // The buffer is opened from field a of the result, and the result is also
                        // the single element of params used to build the typeface.
                        MappedByteBuffer buffer = s8.y.u(fontLoader.z, result.a);

                        // Either piece missing aborts the load through the catch below.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection(
                                "EmojiCompat.MetadataRepo.create"
                            );
                            metadataRepo = new ja.z(typeface, d1.g_2.S(buffer));
                        }finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is re-read under the lock because G may have changed during the
                    // unlocked load; if it is null now, the result is dropped.
                    synchronized (fontLoader.C) {
                        r0.j callback = fontLoader.G;

                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }

                    // a() runs after the callback returns, outside the lock, on both the success
                    // and the failure path.
                    fontLoader.a();
                }
                catch (Throwable t) {
                    synchronized (fontLoader.C) {
                        r0.j callback = fontLoader.G;

                        if (callback != null) {
                            callback.a(t);
                        }
                    }

                    fontLoader.a();
                }

                return;
            case 3:
                // Serial runner over an Executor (a), a task queue (b) and a running flag (c).
                rb.h_2 taskQueue = (rb.h_2) this.target;

                Executor executor = taskQueue.a;
                ConcurrentLinkedQueue queue = taskQueue.b;
                AtomicBoolean running = taskQueue.c;

                // If the flag is already set, another pass is active and this one returns at once;
                // that pass's finally re-posts while work remains.
                if (running.compareAndSet(false, true)) {
                    try {
                        // Only one task runs per pass. Example: with A and B queued, this pass
                        // runs A, finds B left and posts a new pass that runs B.
                        Runnable runnable = (Runnable) queue.poll();

                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    finally {
                        // The flag is cleared before the emptiness check, so the re-posted pass
                        // can claim it.
                        running.set(false);

                        // This still runs when the task threw, so one failing task does not stall
                        // the rest of the queue.
                        if (!queue.isEmpty()) {
                            executor.execute(new DispatchRunnable(taskQueue, 3));
                        }
                    }
                }

                return;
            case 4:
                // Decrements the counter on an s1.e_2 held as target.
                countDown();
                return;
            case 5:
                // recreate() on the given activity in a safe, compatible way.

                Activity activity = (Activity) target;

                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method requestCallbackMethod = ActivityRecreator.requestRelaunchActivityMethod;
                    int version = Build.VERSION.SDK_INT;

                    // API 28 and above use the plain recreate call; the reflective path is tried
                    // only on older levels.
                    if (version >= 28) {
                        activity.recreate();
                    } else if (((version != 26 && version != 27) || requestCallbackMethod != null) && (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null)) {
                        try {
                            // A null token or activity thread skips the reflective steps and falls
                            // through to the plain recreate after the try.
                            Object token = ActivityRecreator.tokenField.get(activity);

                            if (token != null) {
                                Object activityThread = ActivityRecreator.mainThreadField.get(activity);

                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    ActivityRecreator.LifecycleCheckCallbacks lifecycleCallbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                    // The lifecycle callbacks are registered before the relaunch
                                    // request so that they observe the activity being recreated.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

                                    // Posts an m8.q_2 task built from the callbacks and token with
                                    // code 7 to the main handler.
                                    handler.post(new m8.q_2(lifecycleCallbacks, token, 7, false));

                                    // On API 26 and 27 the relaunch goes through the reflected
                                    // method instead of recreate.
                                    if (version == 26 || version == 27) {
                                        try {
                                            // The arguments are passed in a fixed order and count
                                            // that must match the reflected method's signature.
                                            requestCallbackMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } finally {
                                            // The m8.q_2 task with code 8 is posted in a finally
                                            // block, so it is queued even when the relaunch call
                                            // throws.
                                            handler.post(new m8.q_2(application, lifecycleCallbacks, 8, false));
                                        }

                                        return;
                                    }

                                    try {
                                        activity.recreate();
                                    } finally {
                                        handler.post(new m8.q_2(application, lifecycleCallbacks, 8, false));
                                    }

                                    return;
                                }
                            }
                        } catch (Throwable t) {
                            // Any reflection failure falls back to a plain recreate below.
                        }

                        // Reached when the token or thread is null, or after a caught failure.
                        activity.recreate();
                    } else {
                        activity.recreate();
                    }
                }

                return;
            case 6:
                ub.c_2 loader = (ub.c_2) this.target;
                // Calls prefetchDefaultFontManager on field f of the loader's b.
                loader.b.f.prefetchDefaultFontManager();
                return;
            // quit() stops the HandlerThread's looper, and messages still queued there are not
            // delivered.
            case 7:
                ((HandlerThread) this.target).quit();
                return;
            case 8:
                // Hands the fragment's saved Bundle in C to g() on E of its child manager o0.
                fragment.Fragment fragment = (fragment.Fragment) target;
                y0_2 childManager = fragment.o0;
                Bundle savedState = fragment.C;
                childManager.E.g(savedState);
                // C is cleared after the hand-off, so a later run does not pass the same bundle
                // again.
                fragment.C = null;
                return;
            case 9:
                // Acts as an emptiness check on collection n of the target.
                Iterator iterator = ((p0_2) this.target).n.iterator();

                if (iterator.hasNext()) {
                    // Fails on the first element left in n, naming that element in the message.
                    throw new IllegalStateException("Unexpected " + iterator.next());
                }

                return;
            case 10:
                ((wa.d_2) this.target).invoke();
                return;
            case 11:
                ((x1.c_2) this.target).y();
                return;
            case 12:
                ((c2.n_2) this.target).f();
                return;
            case 13:
                View container = (View) target;
                ViewParent parent = container.getParent();

                // A view with no parent, or whose parent is not a ViewGroup, is left untouched.
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }

                ViewGroup parentView = (ViewGroup) parent;

                if (parentView != null) {
                    parentView.removeView(container);
                }

                return;
            case 14:
                ic_2 task = (ic_2) this.target;
                EventChannel.EventSink sink = (EventChannel.EventSink) task.C;

                // With no sink stored in C, nothing is sent and m() is not called.
                if (sink != null) {
                    sink.success(task.m());
                }

                return;
            default:
                // Reached for every taskType not handled above, so the target must be a Function1.
                Function1 removalCallback = (Function1) this.target;
                // The callback is invoked with FALSE only if this call actually removed it from
                // StateHolder.pendingCallbacks, so it never fires for an entry removed elsewhere.
                boolean removed = app.platform.StateHolder.pendingCallbacks.remove(removalCallback);

                if (removed) {
                    removalCallback.invoke(Boolean.FALSE);
                }

                break;
        }
    }

    // Decrements the pending count and completes once it reaches zero.
    private void countDown()
    {
        // Counter l, flag m, error slot n and lock a all belong to this s1.e_2 target.
        s1.e_2 latch = (s1.e_2) target;

        // Once m is set, calls change nothing.
        synchronized (latch.a) {
            if (!latch.m) {
                // Example: with l at 2, the first call leaves 1 and returns, the second reaches 0
                // and calls a(), a third would reach -1.
                long remaining = latch.l -= 1L;

                if (remaining > 0L) {
                    return;
                }

                // Going below zero stores an IllegalStateException in n instead of calling a();
                // the nested lock on the same monitor is re-entrant.
                if (remaining < 0L) {
                    IllegalStateException error = new IllegalStateException();

                    synchronized (latch.a) {
                        latch.n = error;
                    }

                    return;
                }

                latch.a();
                return;
            }
        }
    }
}
