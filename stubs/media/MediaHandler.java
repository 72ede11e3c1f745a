// Stand-in for media3's MediaSource.MediaPeriodId.
package media;

public class MediaHandler {
}
