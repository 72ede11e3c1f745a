// Stand-in for datatransport's EventStoreModule provider of the event database's name.
package store;

public final class DbNameFactory implements javax.inject.Provider<String> {
    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }
}
