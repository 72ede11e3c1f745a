// Stand-in for datatransport's EventStoreModule_SchemaVersionFactory instance holder.
package store;

public final class SchemaVersionFactoryHolder {
    public static final SchemaVersionFactory instance = new SchemaVersionFactory();
}
