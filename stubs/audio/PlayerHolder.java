// Stand-in for a media3 player piece flagged for reset after long playback.
package audio;

public class PlayerHolder {
    public boolean needsReset;
}
