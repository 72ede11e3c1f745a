// Stand-in for media3's Player, as the analytics collector holds it.
package playerstate;

public interface PlayerOwner {
}
