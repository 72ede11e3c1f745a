// Stand-in for the TFLite client's flag context options.
package d8;

public final class k_2 {
    public ba.f_2 a;
}
