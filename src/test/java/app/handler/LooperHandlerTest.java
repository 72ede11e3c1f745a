/*
 * Builds a LooperHandler on a new thread that never prepared a looper, and checks that the handler
 * ends up bound to the main looper.
 */
package app.handler;

import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperHandlerTest {
    @Test
    public void postsToTheMainLooperFromAThreadWithoutOne() throws Exception {
        Handler[] made = new Handler[1];
        Thread worker = new Thread(() -> made[0] = new LooperHandler());
        worker.start();
        // Joining the worker makes its write to made[0] visible before the handler is read.
        worker.join();
        assertSame(Looper.getMainLooper(), made[0].getLooper());
    }
}
