// Stand-in for the record plugin's stop request: completed once the engine has stopped; a waiter is released then.
package requests;

import java.util.concurrent.CountDownLatch;

public class Request {
    public final CountDownLatch done = new CountDownLatch(1);

    public void complete() {
        done.countDown();
    }
}
