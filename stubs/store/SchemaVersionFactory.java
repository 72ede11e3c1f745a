// Stand-in for datatransport's EventStoreModule provider of the event store's schema version.
package store;

public final class SchemaVersionFactory implements javax.inject.Provider<Integer> {
    @Override
    public Integer get() {
        return 7;
    }
}
