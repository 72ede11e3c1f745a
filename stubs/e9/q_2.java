// Stand-in for Firebase's OptionalProvider: the handler waiting for a provider, until one is set.
package e9;

public final class q_2 {
    public static final da.b_2 d = () -> null;
    public da.a_2 a;
    public da.b_2 b = d;
}
