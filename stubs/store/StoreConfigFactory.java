// Stand-in for datatransport's EventStoreModule provider of the event store's lock timeout in milliseconds.
package store;

public final class StoreConfigFactory implements javax.inject.Provider<Long> {
    @Override
    public Long get() {
        return 10000L;
    }
}
