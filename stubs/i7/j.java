// Stand-in for a Play services feature table: a is the feature the read needs.
package i7;

public final class j {
    public static final j7.d_2 a = new j7.d_2("firebase_read", 1);
}
