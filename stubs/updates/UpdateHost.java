// Stand-in for an unidentified library host whose notifier dispatches an "update".
package updates;

public final class UpdateHost {
    public Notifier notifier;

    /** The notifier of an UpdateHost. */
    public interface Notifier {
        void dispatch(Object target, String method, Object first, Object second, int flags);
    }
}
