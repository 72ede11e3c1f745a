/*
 * Maps a message class to a c1_2 and to a boolean.
 */
package androidx.datastore.preferences.protobuf;

public interface r0_2 {
    c1_2 a(Class messageType);

    boolean b(Class messageType);
}
