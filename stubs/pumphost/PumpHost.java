// Stand-in for the record plugin's host of a recorder controller.
package pumphost;

import pumpcontrol.PumpController;

public final class PumpHost {
    public final PumpController controller;

    public PumpHost(PumpController controller) {
        this.controller = controller;
    }
}
