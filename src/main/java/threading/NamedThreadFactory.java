/*
 * ThreadFactory for the blur executors: each thread it makes gets one of two fixed names and is a
 * daemon.
 */
package threading;

import java.util.concurrent.ThreadFactory;

/** Names the blur worker threads: index 1 the processor manager's, 2 a processor's segmentation. */
public final class NamedThreadFactory implements ThreadFactory {
    public final int index;

    public NamedThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Any index other than 1 gets the segmenter name.
        Thread thread = new Thread(runnable, index == 1 ? "acme-blur-manager" : "acme-blur-segmenter");
        // Worker threads never keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
