/*
 * Wraps an API client built from the given context and offers requestModules, a Google Play
 * services Tasks chain that may first send a feature request through that client and then runs a
 * follow-up step on the stored executor. The constructor also makes sure one static instance
 * exists in i_2.b, built from the application context under the lock object i_2.a. requestFeatures
 * is the only method here that calls the client. a() returns a one-element array holding d8.e_2.a.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import d8.h_2;
import d8.i_2;
import d8.j;
import d8.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import k7.n_2;
import k7.s_2;

import audio.playback.DelegatingAdapter;

import p5.a0_2;

import q7.l_2;

import app.parcel.ListHolder;

public final class DynamiteInitializer implements s_2 {
    public final Context context;
    public final Executor executor;
    public final int mode;
    public final l_2 apiClient;

    public DynamiteInitializer(Context context, Executor executor, int mode) {
        this.apiClient = new l_2(context, l_2.k, k7.d_2.a, n_2.c);
        this.context = context;
        this.executor = executor;
        this.mode = mode;
        // Double-checked lazy creation of the shared instance for the application context
        if (i_2.b == null) {
            Object lock = i_2.a;
            synchronized (lock) {
                // Re-checks after taking the lock, so a thread that waited behind another creator
                // does not build a second instance.
                if (i_2.b == null) {
                    synchronized (lock) {
                        d8.g_2 current = i_2.b;
                        // Uses the application context when getApplicationContext returns one, and
                        // falls back to the passed context when it returns null.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        if (current == null || current.a != context) {
                            if (current != null) {
                                Iterator iterator = h_2.a.values().iterator();
                                if (iterator.hasNext()) {
                                    if (iterator.next() == null) {
                                        throw null;
                                    }
                                    throw new ClassCastException();
                                }
                                j.a();
                            }
                            ba.f_2 value = new ba.f_2(14);
                            k_2 options = new k_2();
                            options.a = value;
                            i_2.b = new d8.g_2(context, options);
                            // i_2.c goes up by one each time a new instance is stored in i_2.b.
                            i_2.c.incrementAndGet();
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public final j7.d_2[] a() {
        return new j7.d_2[]{d8.e_2.a};
    }

    public final Task requestModules(n8.a_2 request) {
        // When request.a() is false no client call is made and the chain starts from a Task
        // already completed with null; otherwise requestFeatures(request.b()) runs first. The
        // i7.n_2 continuation runs on executor only if that first Task succeeds; if it fails, the
        // returned Task fails with the same exception.
        return (!request.a() ? Tasks.forResult(null) : this.requestFeatures(request.b())).onSuccessTask(this.executor, new i7.n_2(28, this, request));
    }

    private final Task requestFeatures(boolean includeOptional) {
        ArrayList featureList = new ArrayList<>();
        featureList.add(d8.e_2.a);
        // For example, includeOptional true gives [d8.e_2.a, d8.f_2.a] and false gives only
        // [d8.e_2.a].
        if (includeOptional) {
            featureList.add(d8.f_2.a);
        }
        j7.d_2[] features = (j7.d_2[]) featureList.toArray(new j7.d_2[0]);
        // The same completion source goes to both the d8.b_2 callback and the d8.c_2 failure
        // listener.
        TaskCompletionSource completion = new TaskCompletionSource();
        d8.d_2 featureCall = new d8.d_2(features, 0);
        d8.b_2 callback = new d8.b_2(0, completion, this.apiClient);
        // The list from a fresh ListHolder starts empty, so featureCall is its only entry.
        ArrayList calls = new ListHolder().items;
        calls.add(featureCall);
        // addOnFailureListener returns the same client Task, so both listeners attach to it: the
        // first runs on executor, the second on the main thread. continueWith then applies a0_2.A
        // to that Task's result on executor.
        return this.apiClient.e(new i7.n_2(calls, callback)).addOnFailureListener(this.executor, new d8.c_2(features, completion, 0)).addOnFailureListener(new DelegatingAdapter(features, 24)).continueWith(this.executor, a0_2.A);
    }
}
