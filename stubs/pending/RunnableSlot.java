// Stand-in for an unidentified library's one-shot runnable slot.
package pending;

public class RunnableSlot {
    public Runnable runnable;
}
