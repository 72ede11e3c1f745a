// Stand-in for protobuf-lite's MessageInfo (no members are used).
package androidx.datastore.preferences.protobuf;

public interface c1_2 {
}
