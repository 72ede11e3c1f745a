// Stand-in for media3's Player.PositionInfo.
package c1;

public class t0_2 {
}
