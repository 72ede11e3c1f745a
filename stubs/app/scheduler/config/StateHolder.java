// Stand-in for a holder merged by R8 (kind): image_picker's pending call state (value: its options), and datatransport's
// schema manager (kind 4: the event database's name and schema version).
package app.scheduler.config;

public final class StateHolder {
    public final Object value;
    public final int kind;

    public StateHolder(Object value) {
        this.value = value;
        this.kind = 0;
    }

    public StateHolder(holder.ValueHolder context, store.DbNameFactory dbName, store.SchemaVersionFactory schemaVersion, int kind) {
        this.value = dbName.get() + "@" + schemaVersion.get();
        this.kind = kind;
    }
}
