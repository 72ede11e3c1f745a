// Stand-in for media3's Clock: the time source a playback clock reads.
package media;

public interface Clock {
    long elapsedRealtime();
}
