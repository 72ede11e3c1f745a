// Stand-in for media3's Subtitle.
package subtitle;

import java.util.List;

public interface CueTimeline {
    int sign(long timeUs);

    int getVersion();

    long checkZero(int index);

    List getListOrEmpty(long timeUs);
}
