// Stand-in for the record plugin's recording session: its pump, and how it ended.
package pumpcontrol;

import db.Pump;

public final class PumpSession {
    public final Pump pump;
    public boolean ended;
    public boolean succeeded;
    public Throwable cause;

    public PumpSession(Pump pump) {
        this.pump = pump;
    }
}
