// Stand-in for Play services' TaskApiCall: a() is builder().
package l7;

public final class l_2 {
    public static k_2 a() {
        return new k_2();
    }
}
