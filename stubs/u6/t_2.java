// Stand-in for datatransport's TransportContext: the backend and priority a batch of events is sent with.
package u6;

public final class t_2 {
    public final String backendName;
    public final r6.f_2 priority;

    public t_2(String backendName, r6.f_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** withPriority */
    public t_2 d(r6.f_2 priority) {
        return new t_2(backendName, priority);
    }
}
