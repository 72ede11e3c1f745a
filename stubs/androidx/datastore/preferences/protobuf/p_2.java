// Stand-in for protobuf's CodedOutputStream: its writer and tag writes.
package androidx.datastore.preferences.protobuf;

public abstract class p_2 {
    public q_2 a;

    /** writeTag(fieldNumber, wireType) */
    public abstract void y(int fieldNumber, int wireType) throws java.io.IOException;
}
