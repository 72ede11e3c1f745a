// Stand-in for the record plugin's pump outcome.
package db;

public abstract class PumpOutcome {
}
