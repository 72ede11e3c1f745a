// Stand-in for protobuf's Internal.checkNotNull.
package androidx.datastore.preferences.protobuf;

public final class e0_2 {
    public static Object a(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }
}
