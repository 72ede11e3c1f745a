// Stand-in for the record plugin's failure report: hands the cause to the controller.
package pumpcontrol;

public final class PumpRunnable implements Runnable {
    public final int kind;
    public final PumpController controller;
    public final Throwable cause;

    public PumpRunnable(int kind, PumpController controller, Throwable cause) {
        this.kind = kind;
        this.controller = controller;
        this.cause = cause;
    }

    @Override
    public void run() {
        controller.failures.add(cause);
    }
}
