// Stand-in for an unidentified library's chunk handler: its controller is signalled when a chunk is ready.
package video;

public class ChunkHandler {
    public static final class Controller {
        public synchronized void signal() {
            notifyAll();
        }
    }

    public final Controller controller = new Controller();
}
