// Stand-in for datatransport's EventStoreModule_StoreConfigFactory instance holder.
package store;

public final class StoreConfigFactoryHolder {
    public static final StoreConfigFactory instance = new StoreConfigFactory();
}
