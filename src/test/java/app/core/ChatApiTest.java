/*
 * Tests AppServices' chat posting against LocalApi, which answers with queued replies and records
 * every request. Before each test, the API is configured from the activity. The access token,
 * refresh token and device id are then written through the secure-storage channel, where the
 * client reads them. The tests follow a post through its headers, a single retry on network
 * failure, and a token refresh with one replay on 401. They also cover the checks that stop a
 * request before it is sent.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.platform.ApiResult;
import vn.brirobex.meet.Dart;
import vn.brirobex.meet.LocalApi;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatApiTest {
    private MainActivity activity;
    private Context context;
    private LocalApi api;

    @Before
    public void configured() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        context = activity.getApplicationContext();
        api = new LocalApi();
        // Configuring from the activity gives AppServices its API setting; clearing the
        // native-call preferences later removes it.
        api.configure(activity);
        store("auth.access_token", "T");
        store("auth.refresh_token", "R");
        store("device.id", "D1");
    }

    @After
    public void stop() {
        // Closes the local server after every test.
        api.close();
    }

    /** Dart keeps the session in flutter_secure_storage, where the chat API reads it. */
    private Object secure(String method, String key, String value) {
        // read and delete send only the key; write also sends the value.
        return Dart.call(activity, "plugins.it_nomads.com/flutter_secure_storage", method, value == null ? Map.of("key", key) : Map.of("key", key, "value", value));
    }

    private void store(String key, String value) {
        secure("write", key, value);
    }

    private ApiResult post() throws Exception {
        return new AppServices(context, 8).postWithRefresh("/conversations/c1/messages", new JSONObject().put("content", "hi"));
    }

    @Test
    public void postSendsTheSessionAndAppHeaders() throws Exception {
        api.reply(201, "{\"data\":{\"id\":\"m9\"}}");
        ApiResult result = post();

        assertEquals(Integer.valueOf(201), result.status);
        assertEquals("m9", result.json.getJSONObject("data").getString("id"));
        LocalApi.Request sent = api.requests.get(0);
        // The client adds the /api prefix before the given path.
        assertEquals("/api/conversations/c1/messages", sent.path);
        assertEquals("hi", sent.body.getString("content"));
        assertEquals("Bearer T", sent.header("Authorization"));
        assertEquals("D1", sent.header("X-Device-Id"));
        assertEquals("android", sent.header("X-App-Platform"));
        // The User-Agent pair: the app's version and build, and the Android release.
        kotlin.Pair pair = new AppServices(context, 8).buildUserAgent();
        String version = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // The version falls back to 0.0.0 when the package has none, and the build part here is 0.
        assertEquals((version == null ? "0.0.0" : version) + "+0", pair.getSecond());
        assertEquals("DemoApp/" + pair.getSecond() + " (Android " + Build.VERSION.RELEASE + ")", pair.getFirst());
        // The same pair is sent as the User-agent and X-app-version headers.
        assertEquals(pair.getFirst(), sent.header("User-agent"));
        assertEquals(pair.getSecond(), sent.header("X-app-version"));
    }

    @Test
    public void aNetworkFailureIsTriedAgainOnceAndAnHttpErrorIsNot() throws Exception {
        // However often the HTTP stack itself resends a dropped request, the client makes one more attempt.
        for (int i = 0; i < 8; i++) api.reply(0, "");
        // This lone postJson call measures how many requests one failed attempt makes, whatever
        // the HTTP stack resends. A failure with no answer has a null status.
        assertNull(new AppServices(context, 8).postJson(api.base() + "/api/x", new JSONObject(), "T", "D1").status);
        int perAttempt = api.requests.size();
        assertNull(post().status);
        // The measuring call made one attempt and post made two, the first try and one retry: 3 ×
        // perAttempt requests.
        assertEquals(3 * perAttempt, api.requests.size());

        api.replies.clear();
        // One attempt's worth of failures, then a success, so the retry gets the 200: 3p + p + 1 =
        // 4p + 1.
        for (int i = 0; i < perAttempt; i++) api.reply(0, "");
        api.reply(200, "{}");
        assertEquals(Integer.valueOf(200), post().status);
        assertEquals(4 * perAttempt + 1, api.requests.size());

        api.reply(503, "<html>busy</html>");
        ApiResult busy = post();
        assertEquals(Integer.valueOf(503), busy.status);
        // A body that is not JSON leaves json null, while the status is kept.
        assertNull(busy.json);
        // An HTTP error is returned at once: one request, no retry.
        assertEquals(4 * perAttempt + 2, api.requests.size());
    }

    @Test
    public void unauthorizedRefreshesStoresTheNewTokenAndReplaysOnce() throws Exception {
        // Three replies in order: the 401, the refresh answer with the new token under detail, and
        // the answer to the replay.
        api.reply(401, "{}").reply(200, "{\"detail\":{\"access_token\":\"T2\"}}").reply(200, "{\"ok\":true}");
        ApiResult result = post();

        assertEquals(Integer.valueOf(200), result.status);
        assertEquals(List.of("/api/conversations/c1/messages", "/auth/auth/refresh-token", "/api/conversations/c1/messages"), api.paths());
        LocalApi.Request refresh = api.requests.get(1);
        assertEquals("R", refresh.body.getString("refresh_token"));
        // The refresh goes out without the session headers and carries only the refresh token in
        // its body.
        assertNull(refresh.header("Authorization"));
        assertNull(refresh.header("X-Device-Id"));
        assertEquals("Bearer T2", api.requests.get(2).header("Authorization"));
        // The new access token is written back to secure storage.
        assertEquals("T2", secure("read", "auth.access_token", null));
    }

    @Test
    public void aFailedRefreshEndsWith401AndKeepsTheToken() throws Exception {
        api.reply(401, "{}").reply(401, "{\"detail\":\"expired\"}");
        ApiResult result = post();
        assertEquals(new ApiResult(401, null, "HTTP 401, refresh lỗi"), result);
        // Only the post and the refresh were sent; after a failed refresh the post is not
        // replayed.
        assertEquals(2, api.requests.size());
        assertEquals("T", secure("read", "auth.access_token", null));

        // A refresh that answers without a token fails too; without a refresh token none is tried.
        api.reply(401, "{}").reply(200, "{\"detail\":{}}");
        // Two more requests, four in all.
        assertEquals(Integer.valueOf(401), post().status);
        store("auth.refresh_token", "");
        api.reply(401, "{}");
        // An empty refresh token skips the refresh, so only the post is sent, and the reason is
        // the same.
        assertEquals("HTTP 401, refresh lỗi", post().reason);
        // 2 + 2 + 1 = 5.
        assertEquals(5, api.requests.size());
    }

    @Test
    public void withoutConfigOrTokenNothingIsSent() throws Exception {
        secure("delete", "auth.access_token", null);
        assertNull(secure("read", "auth.access_token", null));
        // With no token, the post returns a reason and no status.
        assertEquals(new ApiResult(null, null, "không đọc được token"), post());
        context.getSharedPreferences("sodo_meet.native_call", 0).edit().clear().commit();
        // The token is still missing, yet the config reason is returned, so the config is checked
        // before the token.
        assertEquals(new ApiResult(null, null, "không có cấu hình API"), post());
        // Neither failure reached the server.
        assertEquals(0, api.requests.size());
    }
}
