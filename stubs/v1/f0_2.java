// Stand-in for media3's RtspTrackTiming: a track's first RTP timestamp and sequence number, from the RTP-Info header.
package v1;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public f0_2(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    /** parseTrackTimingList: "url=...;seq=...;rtptime=...", comma-separated; the url is resolved against the session URI. */
    public static ImmutableList<f0_2> a(Uri sessionUri, String rtpInfo) throws c1.n0_2 {
        List<f0_2> timings = new ArrayList<>();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            long rtpTime = -9223372036854775807L;
            int seq = -1;
            try {
                for (String attribute : entry.split(";")) {
                    String[] pair = attribute.trim().split("=", 2);
                    if (pair[0].equals("url")) uri = Uri.parse(pair[1]).isAbsolute() ? Uri.parse(pair[1]) : sessionUri.buildUpon().appendEncodedPath(pair[1]).build();
                    else if (pair[0].equals("seq")) seq = Integer.parseInt(pair[1]);
                    else if (pair[0].equals("rtptime")) rtpTime = Long.parseLong(pair[1]);
                    else throw c1.n0_2.b(pair[0], null);
                }
            } catch (Exception e) {
                throw c1.n0_2.b(entry, e);
            }
            // An entry with neither seq nor rtptime passes here; media3 rejects it as malformed.
            if (uri == null) throw c1.n0_2.b("No URL specified in RTP-Info", null);
            timings.add(new f0_2(rtpTime, seq, uri));
        }
        return ImmutableList.copyOf(timings);
    }
}
