// Stand-in for media3's SessionDescription: session attributes and media descriptions.
package rtsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both collections are mutable here; media3's SessionDescription is built through its Builder and
 * holds immutable ones.
 */
public final class SdpInfo {
    public final Map<String, String> attributes = new HashMap<>();
    public final List<MediaEntry> media = new ArrayList<>();
}
