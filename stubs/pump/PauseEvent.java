// Stand-in for the record plugin's pause event of the stream pump.
package pump;

public final class PauseEvent implements PumpEvent {
    public static final PauseEvent INSTANCE = new PauseEvent();
}
