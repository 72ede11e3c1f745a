/*
 * Holds one data store per instance, built in the constructor from storeName, the context and two
 * DataStoreCallbacks. The static properties array supplies the dataStore property reference passed
 * to a, and class initialization fills it before any constructor runs. updateData and applyEdit
 * each build a block over this store and hand it to x_2.m; only applyEdit returns the outcome.
 */
package app.datastore;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;


import m0.h_2;

import q0.e_2;
import q0.g_2;

import rd.x_2;

public final class SettingsStore {
    public final h_2 dataStore;
    public final ThreadLocal localState;
    public final String storeName;

    public SettingsStore(Context context, String storeName) {
        // getClass rejects a null context before anything is built.
        context.getClass();
        this.storeName = storeName;
        this.localState = new ThreadLocal<>();
        this.dataStore = com.bumptech.glide.c_2.L(storeName,
                new l1.w_2(new DataStoreCallbacks(this, 0), 14),
                new DataStoreCallbacks(this, 1),
                8).a(context, properties[0]);
    }

    public static final KProperty[] properties;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(CallableReference.NO_RECEIVER, SettingsStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        properties = new KProperty[]{property};
    }

    public final void updateData(Function1 transform) {
        g_2 updated = (g_2) x_2.m(new UpdateDataBlock(this, transform, null, 11));
    }

    public final Object applyEdit(e_2 key, Long value) {
        key.getClass();
        return x_2.m(new ApplyEditBlock(this, key, value, null));
    }
}
