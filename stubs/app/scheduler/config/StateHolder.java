// Stand-in for a holder merged by R8: image_picker's pending call state (value: its options), and datatransport's
// schema manager (kind 4), whose database name and schema version nothing here reads.
package app.scheduler.config;

public final class StateHolder {
    public final Object value;

    public StateHolder(Object value) {
        this.value = value;
    }

    public StateHolder(holder.ValueHolder context, store.DbNameFactory dbName, store.SchemaVersionFactory schemaVersion, int kind) {
        this(null);
    }
}
