/*
 * Runs a throwaway HTTP server on a free loopback port for tests. Each request is recorded in
 * requests and then answered from the replies queue, which tests fill with reply() before the app
 * makes its calls. configure points the app at this server through the app_info channel, and paths
 * lists what was requested. The handler runs on a server thread, so requests is locked on itself
 * and replies is a concurrent queue. close stops the server.
 */
package vn.brirobex.meet;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/** The chat API on 127.0.0.1: answers each request with the next scripted reply and keeps what it was sent. */
public final class LocalApi implements AutoCloseable {
    /** A request as the server got it. */
    public static final class Request {
        public final String path;
        public final Map<String, List<String>> headers;
        public final JSONObject body;

        Request(String path, Map<String, List<String>> headers, JSONObject body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? null : values.get(0);
        }
    }

    public final List<Request> requests = new ArrayList<>();
    /** Replies in order: {status, body}; status 0 drops the connection; when empty, 200 {}. */
    public final ConcurrentLinkedQueue<Object[]> replies = new ConcurrentLinkedQueue<>();
    private final HttpServer server;

    public LocalApi() throws IOException {
        // Port 0 lets the system pick a free port, which base() reads back; a backlog of 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Locked because paths() reads this list from the test thread while the server thread
            // appends to it.
            synchronized (requests) {
                try {
                    // The body must be a JSON object. An empty or non-JSON body makes JSONObject
                    // throw, so the request is not recorded and no reply is taken from the queue.
                    requests.add(new Request(exchange.getRequestURI().getRawPath(), exchange.getRequestHeaders(), new JSONObject(text)));
                } catch (org.json.JSONException e) {
                    throw new IOException(e);
                }
            }
            Object[] reply = replies.poll();
            if (reply == null) reply = new Object[] {200, "{}"};
            // Status 0 closes without sending headers, so the client sees the connection drop
            // instead of getting a response.
            if ((int) reply[0] == 0) {
                exchange.close();
                return;
            }
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            // A length of 0, as for an empty body, makes HttpExchange use chunked encoding, still
            // with nothing written.
            exchange.sendResponseHeaders((int) reply[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public LocalApi reply(int status, String body) {
        // Returns this so replies can be chained, such as reply(500, "{}").reply(200, "{}"). The
        // body of a status-0 reply is never read.
        replies.add(new Object[] {status, body});
        return this;
    }

    /** The app's configure call: the chat API under /api, the auth API under /auth. */
    public void configure(MainActivity activity) {
        String base = base();
        // MeetChannelsTest shows configure stores both URLs with trailing slashes removed, so the
        // slash after /api does not reach the stored value.
        Dart.call(activity, "vn.brirobex.meet/app_info", "configure", Map.of("apiBaseUrl", base + "/api/", "authBaseUrl", base + "/auth"));
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) paths.add(request.path);
        }
        return paths;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges still running.
        server.stop(0);
    }
}
