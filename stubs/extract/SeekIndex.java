// Stand-in for media3's SeekMap.
package extract;

public interface SeekIndex {
}
