// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult: type 0 found, -1 overestimated, -2 underestimated.
package h2;

public final class j {
    public final long timestamp;
    public final int type;
    public final long position;

    public j(long timestamp, int type, long position) {
        this.timestamp = timestamp;
        this.type = type;
        this.position = position;
    }
}
