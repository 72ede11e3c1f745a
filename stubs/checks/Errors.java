// Stand-in for flutter_secure_storage's outlined throw of a plain Exception.
package checks;

public final class Errors {
    public static void raise(String message) throws Exception {
        throw new Exception(message);
    }
}
