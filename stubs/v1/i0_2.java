// Stand-in for media3's SessionDescriptionParser: session attributes ("a=key:value") and the media with their rtpmap encoding.
package v1;

public final class i0_2 {
    public static rtsp.SdpInfo a(String sdp) throws c1.n0_2 {
        rtsp.SdpInfo info = new rtsp.SdpInfo();
        boolean inMedia = false;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) continue;
            if (line.length() < 2 || line.charAt(1) != '=') throw c1.n0_2.b("Malformed SDP line: " + line, null);
            String value = line.substring(2);
            // Only whether an m line was seen is kept here; media3 builds each media description
            // from the m line itself, while this stub adds one only for an rtpmap attribute.
            if (line.charAt(0) == 'm') {
                inMedia = true;
            } else if (line.charAt(0) == 'a') {
                String[] attribute = value.split(":", 2);
                String attributeValue = attribute.length > 1 ? attribute[1] : "";
                if (!inMedia) info.attributes.put(attribute[0], attributeValue);
                else if (attribute[0].equals("rtpmap")) info.media.add(new rtsp.MediaEntry(attributeValue.split(" ", 2)[1].split("/")[0]));
            }
        }
        return info;
    }
}
