// Stand-in for video_player's PlatformVideoEvent: the base of the events sent to Dart on the video event channel.
package app.media;

import java.io.Serializable;

public abstract class VideoTrackEvent implements Serializable {
}
