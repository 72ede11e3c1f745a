/*
 * Runs a SessionAction carrying a new access token through RequestCallback.runBlocking and checks
 * that the token is stored under auth.access_token, while auth.refresh_token stays unset.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import secure.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class SessionActionTest {
    @Test
    public void storesTheRefreshedAccessTokenAndReadsItBack() {
        RequestCallback storage = new RequestCallback(RuntimeEnvironment.getApplication());
        assertNull(storage.read("auth.access_token"));
        // runBlocking returns once the action is done, with TRUE as its result value.
        assertEquals(Boolean.TRUE, RequestCallback.runBlocking(new SessionAction(storage, "newToken", 1)).value);
        assertEquals("newToken", storage.read("auth.access_token"));
        assertNull(storage.read("auth.refresh_token"));
    }
}
