// Stand-in for an unidentified session state: its tracker and the current id (DispatchTask mode 12).
package v1;

public final class SessionState {
    public final SessionTracker tracker;
    public String currentId;

    public SessionState(SessionTracker tracker) {
        this.tracker = tracker;
    }
}
