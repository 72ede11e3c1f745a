// Stand-in for media3's MediaDescription with its rtpmap attribute.
package rtsp;

public final class MediaEntry {
    public final RtpMap rtpMap;

    public MediaEntry(String encoding) {
        this.rtpMap = new RtpMap(encoding);
    }

    /**
     * Keeps only the encoding; media3's rtpmap attribute also holds the payload type and clock
     * rate.
     */
    public static final class RtpMap {
        public final String encoding;

        public RtpMap(String encoding) {
            this.encoding = encoding;
        }
    }
}
