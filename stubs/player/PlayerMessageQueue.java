// Stand-in for media3's PlayerMessage: a target, a type and a payload, delivered once unless cancelled.
package player;

public class PlayerMessageQueue {
    public interface Target {
        void handleMessage(int type, Object content) throws PlaybackFailure;
    }

    public final Target target;
    public final int type;
    public final Object content;
    public boolean canceled;
    public boolean delivered;

    public PlayerMessageQueue(Target target, int type, Object content) {
        this.target = target;
        this.type = type;
        this.content = content;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    /**
     * No processed flag is set here, unlike media3's PlayerMessage, which also marks the message
     * processed before notifying.
     */
    public synchronized void markProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        notifyAll();
    }
}
