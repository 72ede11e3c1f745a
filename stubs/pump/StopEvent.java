// Stand-in for the record plugin's stop event: who is told once the pump has finished, and with what.
package pump;

public final class StopEvent implements PumpEvent {
    public final Object callback;
    public final Object argument;

    public StopEvent(Object callback, Object argument) {
        this.callback = callback;
        this.argument = argument;
    }
}
