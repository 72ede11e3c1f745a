// Stand-in for media3's shared AudioTrack release executor and the count of releases pending on it.
package audio.playback;

import java.util.concurrent.ExecutorService;

public final class TrackReleaser {
    public static final Object lock = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;
}
