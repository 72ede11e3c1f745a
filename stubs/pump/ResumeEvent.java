// Stand-in for the record plugin's resume event of the stream pump.
package pump;

public final class ResumeEvent implements PumpEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
