/*
 * Checks ChainedTask, a continuation on a Play services Task. Kind 1 pairs an installation id with
 * the incoming token, and kind 0 sends a read request built from that pair. An inline executor
 * makes every continuation complete on the calling thread, so results can be read straight away.
 * The api object records each call it is given, and the request's fields are checked there.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ChainedTaskTest {
    /**
     * Runs each command on the caller's thread; the lifecycle methods do nothing because nothing
     * is ever queued.
     */
    private final ExecutorService inline = new AbstractExecutorService() {
        public void execute(Runnable command) {
            command.run();
        }

        public void shutdown() {
        }

        public List<Runnable> shutdownNow() {
            return List.of();
        }

        public boolean isShutdown() {
            return false;
        }

        public boolean isTerminated() {
            return false;
        }

        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };
    private final z7.f_2 api = new z7.f_2();
    /**
     * The app options carry the name [DEFAULT], app id 1:app and API key "key", which reappear in
     * the request fields checked below.
     */
    private final b7.r_2 holder = new b7.r_2(api, new z8.f_2("[DEFAULT]", new z8.h_2("1:app", "key")),
            new ea.d_2(RuntimeEnvironment.getApplication()));

    @Test
    public void tokenThenInstallationIdThenRead() {
        Task pair = Tasks.forResult(new ea.i_2("tok")).continueWithTask(inline, new ChainedTask(holder, inline, 1));
        Pair ids = (Pair) pair.getResult();
        // The pair's first element is the installation id from holder.C, and its second is the
        // token from the input task.
        assertEquals(((ea.d_2) holder.C).c().getResult(), ids.first);
        assertEquals("tok", ids.second);

        Task read = pair.continueWithTask(inline, new ChainedTask(holder, inline, 0));
        l7.k_2 call = api.calls.get(0);
        // The request goes out as call 39001, with its fields in the order app name, API key, app
        // id, installation id, token.
        assertEquals(39001, call.a);
        i7.c_2 request = (i7.c_2) ((y8.f0_2) call.c).request;
        assertEquals(List.of("[DEFAULT]", "key", "1:app", ids.first, "tok"), List.of(request.a, request.b, request.c, request.d, request.e));
        // Only the recorded call is inspected; the read task itself does not succeed.
        assertFalse(read.isSuccessful());
    }

    @Test
    public void failedInputIsPassedOn() {
        Exception failure = new Exception("no token");
        for (int kind = 0; kind < 2; kind++) {
            // Both kinds pass a failed input on unchanged, as the same exception object, and never
            // reach the api.
            assertSame(failure, Tasks.forException(failure).continueWithTask(inline, new ChainedTask(holder, inline, kind)).getException());
        }
        assertEquals(0, api.calls.size());
    }
}
