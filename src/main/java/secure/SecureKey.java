/*
 * Immutable wrapper of a key name; null or empty names are accepted as they are.
 */
package secure;

/** A key the Flutter side keeps a value under in secure storage. */
public final class SecureKey {
    public final String name;

    public SecureKey(String name) {
        this.name = name;
    }
}
