// Stand-in for Glide's Key.
package keys;

public interface Key {
}
