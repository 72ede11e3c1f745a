// Stand-in for datatransport's TransportContext: the backend and priority a batch of events is sent with.
package u6;

public final class t_2 {
    public final String backendName;
    public final r6.f_2 priority;

    public t_2(String backendName, r6.f_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** One backend and priority is one context, however it was made (a job's extras, withPriority). */
    @Override
    public boolean equals(Object other) {
        // datatransport's TransportContext also compares its extras bytes, which this stub lacks.
        return other instanceof t_2 && ((t_2) other).backendName.equals(backendName) && ((t_2) other).priority == priority;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(backendName, priority);
    }

    /** withPriority */
    public t_2 d(r6.f_2 priority) {
        return new t_2(backendName, priority);
    }
}
