// Stand-in for the record plugin's stream-pump control events.
package pump;

public interface PumpEvent {
}
