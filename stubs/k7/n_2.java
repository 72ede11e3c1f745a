// Stand-in for Play services' GoogleApi.Settings: DEFAULT.
package k7;

public final class n_2 {
    public static final n_2 c = new n_2();
}
