// Stand-in for datatransport's SynchronizationException: the guard could not enter its critical section.
package c7;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
