// Stand-in for video_player's pigeon codec on the event channel: the events are Serializable, so the host codec carries them as they are.
package app.media;

import io.flutter.plugin.common.MethodCodec;

public final class VideoCodec extends MethodCodec {
    public static final VideoCodec INSTANCE = new VideoCodec();
}
