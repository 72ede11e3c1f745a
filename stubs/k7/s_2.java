// Stand-in for Play services' OptionalModuleApi: the features an API needs installed.
package k7;

public interface s_2 {
    j7.d_2[] a();
}
