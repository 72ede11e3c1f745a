// Stand-in for protobuf's MessageLite.
package androidx.datastore.preferences.protobuf;

public interface s0_2 {
}
