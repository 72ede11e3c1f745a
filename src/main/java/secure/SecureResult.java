/*
 * Immutable wrapper of one fetched value; null is accepted as it is.
 */
package secure;

/** A value fetched for secure storage. */
public final class SecureResult {
    public final String value;

    public SecureResult(String value) {
        this.value = value;
    }
}
