// Stand-in for datatransport's EventStore: cleanUp() drops what is no longer to be sent.
package b7;

public interface d_2 {
    int cleanUp();
}
