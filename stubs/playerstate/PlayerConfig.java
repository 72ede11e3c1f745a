// Stand-in for media3's Timeline.Period.
package playerstate;

public class PlayerConfig {
}
