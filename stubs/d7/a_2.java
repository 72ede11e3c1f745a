// Stand-in for datatransport's Clock: a() is the current time in milliseconds.
package d7;

public interface a_2 {
    long a();
}
