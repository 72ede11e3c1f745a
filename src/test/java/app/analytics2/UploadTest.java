/*
 * Drives NetworkUploader against a local HTTP server and Robolectric's connectivity shadow. A
 * batch is posted on the app's executor with the request's headers. The answer goes to a listener
 * that records it as one line, and the test waits on a queue for that line. A URL that cannot be
 * parsed is only logged, and a missing active network reads as offline.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.android.gms.internal.measurement.da_2;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final AppContext app = new AppContext(RuntimeEnvironment.getApplication(), "1:123:android:abc");
    private final NetworkUploader uploader = new NetworkUploader(app, 0);
    /**
     * Holds at most one reported answer. Polling with a timeout lets a test either wait for the
     * worker thread or show that nothing was reported.
     */
    private final BlockingQueue<String> responses = new ArrayBlockingQueue<>(1);
    /**
     * Joins the app id, status, body and the calling thread's name, so the assertions also show
     * which thread delivered the answer.
     */
    private final measurement.NetworkResponseListener listener = (appId, status, error, body, headers) ->
            responses.add(appId + " " + status + " " + new String(body, StandardCharsets.UTF_8) + " " + Thread.currentThread().getName());

    @Test
    public void aBatchIsPostedAndTheListenerToldTheAnswer() throws Exception {
        // Robolectric reports an active network unless a test removes it.
        assertTrue(uploader.isNetworkConnected());
        // Port 0 asks for any free port, which is read back from getAddress when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder received = new StringBuilder();
        server.createContext("/a", exchange -> {
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .append(' ').append(exchange.getRequestHeaders().getFirst("X-Test"));
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
            da_2 batch = new da_2("batch".getBytes(StandardCharsets.UTF_8));
            app.executor.execute(() -> uploader.uploadBatch("1:123:android:abc", new UploadRequest(url, Map.of("X-Test", "1")), batch, listener));
            // The listener is called on a thread named Measurement Worker, and the body the server
            // sent arrives as text.
            assertEquals("1:123:android:abc 200 ok Measurement Worker", responses.poll(10, TimeUnit.SECONDS));
            // The server received the raw batch bytes and the X-Test header taken from the
            // UploadRequest.
            assertEquals("batch 1", received.toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aBadUrlIsReportedAndNothingSent() throws Exception {
        app.executor.execute(() -> uploader.uploadBatch("1:123:android:abc", new UploadRequest("ht tp://x", null), new da_2(new byte[0]), listener));
        // The listener is never called for a URL that cannot be parsed; a one-second wait shows
        // that no answer came.
        assertNull(responses.poll(1, TimeUnit.SECONDS));
        assertEquals("Failed to parse URL. Not uploading MeasurementBatch. appId: 1:123:android:abc, ht tp://x", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void offlineWithoutAnActiveNetwork() {
        // Removing the active network is enough for isNetworkConnected to report false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(uploader.isNetworkConnected());
    }
}
