/*
 * Coroutine block body for SettingsStore: invoke passes owner.dataStore.b a lambda that calls
 * c(key, value) on the preferences it is handed.
 */
package app.datastore;


/** The block of SettingsStore.applyEdit: stores value under key and returns the new preferences. */
public final class ApplyEditBlock implements kotlin.jvm.functions.Function2 {
    public final SettingsStore owner;
    public final q0.e_2 key;
    public final Long value;

    public ApplyEditBlock(SettingsStore owner, q0.e_2 key, Long value, kotlin.coroutines.Continuation continuation) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope and continuation arguments are not read, and whatever b returns becomes the
        // block's result.
        return owner.dataStore.b(preferences -> {
            ((q0.b_2) preferences).c(key, value);
            return null;
        });
    }
}
