/*
 * Builds MainActivity with Robolectric and checks two things: the activity holds a Flutter engine,
 * and a PluginLookup created on that engine with 0 returns the shared FlutterWebRTCPlugin
 * singleton.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.flutterEngine);
        assertSame(com.cloudwebrtc.webrtc.FlutterWebRTCPlugin.sharedSingleton, new app.platform.PluginLookup(activity.flutterEngine, 0).invoke());
    }
}
