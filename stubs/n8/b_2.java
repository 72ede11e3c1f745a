// Stand-in for the builder of TFLite's TfLiteInitializationOptions: a enables the GPU delegate, c marks the properties set.
package n8;

public final class b_2 {
    public boolean a;
    public boolean b;
    public byte c;

    public final c_2 a() {
        if (c != 7) throw new IllegalStateException("Missing required properties");
        return new c_2(a, b);
    }
}
