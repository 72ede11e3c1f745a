// Stand-in for media3's RtspSessionTiming: an SDP "npt=" range in milliseconds; an open end is live.
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.SdpParseException;

public final class PlayRange {
    public static final PlayRange DEFAULT = new PlayRange(0, -9223372036854775807L);
    private static final Pattern NPT = Pattern.compile("npt=([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startMs;
    public final long endMs;

    private PlayRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static PlayRange parse(String range) throws SdpParseException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) throw new SdpParseException(range);
        try {
            long start = matcher.group(1).equals("now") ? 0 : (long) (Float.parseFloat(matcher.group(1)) * 1000);
            String end = matcher.group(2);
            long endMs = end == null ? -9223372036854775807L : (long) (Float.parseFloat(end) * 1000);
            if (end != null && endMs < start) throw new SdpParseException(range);
            return new PlayRange(start, endMs);
        } catch (NumberFormatException e) {
            throw new SdpParseException(range);
        }
    }
}
