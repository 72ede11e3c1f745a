// Stand-in for datatransport's EventStoreModule_DbNameFactory instance holder.
package store;

public final class DbNameFactoryHolder {
    public static final DbNameFactory instance = new DbNameFactory();
}
