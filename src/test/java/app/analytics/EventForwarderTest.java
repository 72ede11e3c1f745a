/*
 * Checks how logged analytics events are routed once ChannelHolder has attached its listener to
 * the SDK. An ordinary event from an origin becomes a JSON breadcrumb. An event whose params carry
 * _o=clx goes to the interop listener. Reserved names and events without an origin reach neither.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics2.ChannelHandler;
import connector.ChannelHolder;
import crashlytics.AbstractCrashlyticsInteropListener;
import events.BreadcrumbEventReceiver;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {
    @Test
    public void analyticsEventsBecomeBreadcrumbsOrGoToTheClxReceiver() {
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        BreadcrumbEventReceiver breadcrumbs = new BreadcrumbEventReceiver();
        List<String> clx = new ArrayList<>();
        // ChannelHolder registers its listener on the sdk; the anonymous listener records the name
        // of each event it forwards.
        new ChannelHolder(sdk, new ChannelHandler(new AbstractCrashlyticsInteropListener() {
            @Override
            public void onEvent(String name, Bundle params) {
                clx.add(name);
            }
        }, breadcrumbs, 0, false));
        // The single listener ChannelHolder registered, driven directly below.
        AppMeasurementSdk.OnEventListener listener = sdk.listeners.get(0);

        Bundle params = new Bundle();
        params.putDouble("value", 9.99);
        listener.onEventLogged("app", "purchase", params, 1700000000000L);
        Bundle fromClx = new Bundle();
        fromClx.putString("_o", "clx");
        // The params carry _o=clx, which routes the event to the interop listener instead of the
        // breadcrumbs.
        listener.onEventLogged("crash", "_ae", fromClx, 1L);
        // Reserved names and events without an origin are not forwarded.
        listener.onEventLogged("app", "_in", new Bundle(), 1L);
        listener.onEventLogged(null, "purchase", new Bundle(), 1L);

        // Only the first purchase survives: the clx event, the reserved name and the null origin
        // add no breadcrumb.
        assertEquals(1, breadcrumbs.breadcrumbs.size());
        assertTrue(breadcrumbs.breadcrumbs.get(0).contains("\"name\":\"purchase\""));
        assertEquals(List.of("_ae"), clx);
    }
}
