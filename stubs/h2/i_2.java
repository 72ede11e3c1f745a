// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter: the seek target of a time.
package h2;

public interface i_2 {
    long b(long timeUs);
}
