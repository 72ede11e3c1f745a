// Stand-in for video_player's pigeon codec on the event channel: the events are Serializable, so the host codec carries them as they are.
package app.media;

public final class VideoCodec extends channel.MethodCodec {
    public static final VideoCodec INSTANCE = new VideoCodec();
}
