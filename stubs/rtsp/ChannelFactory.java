// Stand-in for media3's RtpDataChannel.Factory.
package rtsp;

/**
 * Declares no methods, unlike media3's RtpDataChannel.Factory, which opens a data channel for a
 * track.
 */
public interface ChannelFactory {
}
