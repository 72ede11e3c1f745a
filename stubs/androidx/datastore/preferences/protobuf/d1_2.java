// Stand-in for protobuf's Schema.
package androidx.datastore.preferences.protobuf;

public interface d1_2 {
    void f(Object message, q_2 writer) throws java.io.IOException;
}
