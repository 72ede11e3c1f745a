// Stand-in for an unidentified session registry entry: a payload at an index (DispatchTask mode 12).
package v1;

public final class SessionEntry {
    public final Payload payload;
    public final int index;

    public SessionEntry(Payload payload, int index) {
        this.payload = payload;
        this.index = index;
    }

    public Payload getPayload() {
        return payload;
    }

    public int getIndex() {
        return index;
    }
}
