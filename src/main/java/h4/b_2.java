package h4;

import app.datastore.SettingsStore;

/** The block of SettingsStore.updateData: edits the store with the transform and returns the new preferences. */
public final class b_2 implements kotlin.jvm.functions.Function2 {
    public final SettingsStore owner;
    public final fd.l_2 transform;

    public b_2(SettingsStore owner, fd.l_2 transform, kotlin.coroutines.Continuation continuation, int kind) {
        this.owner = owner;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.dataStore.b(transform);
    }
}
