// Stand-in for datatransport's SynchronizationGuard (the event store implements it).
package c7;

public interface c_2 {
}
