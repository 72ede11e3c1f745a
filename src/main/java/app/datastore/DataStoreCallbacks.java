/*
 * Supplies the two callbacks that SettingsStore's constructor hands to the data store builder:
 * kind 0 arrives wrapped in l1.w_2, and kind 1 is passed as is. Both read the owner's storeName,
 * so the log line and the single o0.c_2 entry refer to that store.
 */
package app.datastore;

import android.content.Context;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashSet;

import m0.q_2;

import o0.d_2;

import p0.j;
import p0.k_2;


public final class DataStoreCallbacks implements Function1 {
    // 0: corruption handler, otherwise: migrations for the given context
    public final int kind;
    public final SettingsStore owner;

    public DataStoreCallbacks(SettingsStore settingsStore, int i) {
        this.kind = i;
        this.owner = settingsStore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    m0.b_2 exception = (m0.b_2) obj;
                    exception.getClass();
                    // The tag is the Kotlin simple name, SettingsStore, and the process id tells
                    // apart stores opened in different processes.
                    Log.w(Reflection.getOrCreateKotlinClass(SettingsStore.class).getSimpleName(),
                            "CorruptionException in " + this.owner.storeName + " DataStore running in process "
                            + android.os.Process.myPid(), exception);
                    // Returns a new q0.b_2 each time instead of rethrowing the exception.
                    return new q0.b_2(1, true);
                }
            default:
                {
                    Context context = (Context) obj;
                    context.getClass();
                    String storeName = this.owner.storeName;
                    LinkedHashSet keys = k_2.a;
                    keys.getClass();
                    q_2 keyFilter = new q_2(keys, null, 2);
                    j mapper = new j(3, null);
                    LinkedHashSet extraKeys = d_2.a;
                    // The list always holds exactly one entry, built for the given context.
                    return CollectionsKt.listOf(new o0.c_2(context, storeName, extraKeys, keyFilter, mapper));
                }
        }
    }
}
