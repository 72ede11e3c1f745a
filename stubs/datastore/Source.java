// Stand-in for the input a datastore transformer maps.
package datastore;

public interface Source {
}
