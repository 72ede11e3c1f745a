// Stand-in for datatransport's SynchronizationGuard.CriticalSection: d() runs inside the guard.
package c7;

public interface b_2 {
    Object d();
}
