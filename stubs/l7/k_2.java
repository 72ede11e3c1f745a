// Stand-in for Play services' TaskApiCall.Builder: d features, c the remote call, a the method key.
package l7;

public final class k_2 {
    public j7.d_2[] d;
    public Object c;
    public int a;

    /** build: the built call carries the builder's values. */
    public k_2 g() {
        // Returns this builder itself, not a separate TaskApiCall.
        return this;
    }
}
