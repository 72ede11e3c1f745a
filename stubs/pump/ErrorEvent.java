// Stand-in for the record plugin's error event of the stream pump.
package pump;

public final class ErrorEvent implements PumpEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
