/*
 * Coroutine block body for SettingsStore that passes the caller's transform unchanged to
 * owner.dataStore.b.
 */
package app.datastore;

import kotlin.jvm.functions.Function1;

/** The block of SettingsStore.updateData: edits the store with the transform and returns the new preferences. */
public final class UpdateDataBlock implements kotlin.jvm.functions.Function2 {
    public final SettingsStore owner;
    public final Function1 transform;

    public UpdateDataBlock(SettingsStore owner, Function1 transform, kotlin.coroutines.Continuation continuation, int kind) {
        this.owner = owner;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Neither invoke argument is read, and b's return value is passed back as it is.
        return owner.dataStore.b(transform);
    }
}
