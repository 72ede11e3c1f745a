// Stand-in for media3's Util under another name: mediautil.MediaUtil.
package mediautil;

public final class AudioUtil extends MediaUtil {
}
