// Stand-in for the TFLite client's flag cache reset.
package d8;

public final class j {
    public static void a() {
        h_2.a.clear();
    }
}
