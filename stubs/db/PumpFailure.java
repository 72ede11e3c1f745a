// Stand-in for the record plugin's failed pump outcome and its cause.
package db;

public final class PumpFailure extends PumpOutcome {
    public final Throwable cause;

    public PumpFailure(Throwable cause) {
        this.cause = cause;
    }
}
