// Stand-in for datatransport's Priority.
package r6;

public enum f_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
