// Stand-in for media3's Util under another name: mediautil.MediaUtil.
package media;

public final class AudioUtil extends mediautil.MediaUtil {
}
