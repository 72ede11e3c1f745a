// Stand-in for androidx.activity's ComponentActivity: the observers of its back dispatcher.
package d;

public class h_2 {
    public static int T;
    public Observers z;

    /** Takes the observer of a lifecycle state change. */
    public interface Observers {
        void a(Object observer);
    }
}
