// Stand-in for Play services' Api.ApiOptions.NoOptions.
package k7;

public final class d_2 {
    public static final d_2 a = new d_2();
}
