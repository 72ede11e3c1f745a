// Stand-in for the measurement SDK's base of components built on a clock source (the AppContext).
package app.analytics2;

public abstract class ClockSourceComponent extends PlayerHolder {
    public final ClockSource source;

    protected ClockSourceComponent(ClockSource source) {
        super((AppContext) source);
        this.source = source;
    }

    public abstract void onInit();

    @Override
    public boolean isReady() {
        return true;
    }
}
