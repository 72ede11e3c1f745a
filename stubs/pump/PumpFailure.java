// Stand-in for the record plugin's stream failure, as reported to the pump's listener.
package pump;

public class PumpFailure extends Exception {
    public PumpFailure(Throwable cause) {
        super(cause);
    }
}
