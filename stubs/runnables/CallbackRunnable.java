// Stand-in for the Runnable kotlinx-coroutines-android posts to resume a delayed coroutine.
package runnables;

public class CallbackRunnable implements Runnable {
    public final Runnable block;

    public CallbackRunnable(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
