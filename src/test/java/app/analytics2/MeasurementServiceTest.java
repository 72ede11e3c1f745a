/*
 * Exercises the measurement service path against a recording MeasurementService. Each call it
 * receives is stored as an array of a call code followed by the arguments. MeasurementServiceProxy
 * calls are checked for what reaches the service and what it answers. ServiceConnector binding and
 * the consent and client-config tasks run on the AppContext worker through onWorker. Parcel round
 * trips check that event records and app metadata survive, with unset fields staying unset.
 */
package app.analytics2;

import static app.parcel.ModuleInstallParcelsTest.fromBytes;
import static app.parcel.ModuleInstallParcelsTest.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.MeasurementService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    /**
     * The proxy wraps this same recording service, so service.calls holds every call the tests
     * make through it, in order.
     */
    private final MeasurementService service = new MeasurementService();
    private final MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

    @Test
    public void callsReachTheServiceAndAnswersComeBack() {
        AppMetadata app = metadata("vn.brirobex.meet", "iid-1", Boolean.TRUE, new ArrayList<>(List.of("a", "b")));
        EventData event = record().toEventData();
        UserAttribute property = new UserAttribute("_npa", "0", "app");
        ConditionalUserProperty conditional = new ConditionalUserProperty("vn.brirobex.meet", "app", property, 1000L, true, "_ltv", null, 60L, event, 3600L, null);

        proxy.storeAppMetadata(app);
        proxy.storeEvent(event, app);
        proxy.storeUserProperty(property, app);
        proxy.createConditionalUserProperty(conditional, app);
        proxy.logDiagnosticEvent(42L, "_err", "app", "1:123:android:abc");

        // The first call is storeAppMetadata, whose second element is the metadata as received; 99
        // and 6 are the values metadata passes for firstOpenTimestamp and the last constructor
        // argument.
        AppMetadata sent = (AppMetadata) service.calls.get(0)[1];
        assertEquals("vn.brirobex.meet 1:123 iid-1 99 true [a, b] 6 null", sent.packageName + " " + sent.gmpAppId + " " + sent.appInstanceId + " "
                + sent.firstOpenTimestamp + " " + sent.collectionDefault + " " + sent.appScopes + " " + sent.eventTimestamp + " " + sent.firebaseAppUrl);
        // logDiagnosticEvent is the fifth call, recorded as its call code followed by its four
        // arguments.
        assertEquals("[10, 42, _err, app, 1:123:android:abc]", Arrays.toString(service.calls.get(4)));
        assertEquals("iid-1", proxy.getAppInstanceIdValue(app));
        assertEquals("_npa=0", describe((UserAttribute) proxy.queryUserProperties(null, null, false, app).get(0)));
        ConditionalUserProperty back = (ConditionalUserProperty) proxy.getConditionalUserProperties("app", "_ltv", app).get(0);
        assertEquals("vn.brirobex.meet _ltv 1000 true 60 3600 null _npa=0 _e", back.packageName + " " + back.triggerEventName + " " + back.creationTimestamp + " "
                + back.active + " " + back.triggerTimeout + " " + back.timeToLive + " " + back.timedOutEvent + " " + describe(back.property) + " " + back.triggeredEvent.name);
        // storedEvents is 1 because storeEvent was called once before this point.
        assertEquals("iid-1 1", proxy.getAppInstanceStatus(app).appInstanceId + " " + proxy.getAppInstanceStatus(app).storedEvents);
        assertEquals("_e", EventData.CREATOR.createFromParcel(fromBytes(proxy.getEventBytes(event, "app"))).name);

        // Removing the app's data also drops the conditional property created above, so the query
        // by app comes back empty.
        proxy.removeAppData(app);
        assertEquals(0, proxy.getConditionalUserPropertiesByApp(null, "app", "_ltv").size());
    }

    @Test
    public void consentUpdatesReachTheBoundService() throws Exception {
        AppContext app = new AppContext(RuntimeEnvironment.getApplication(), "1:123:android:abc");
        ServiceBridge bridge = app.getServiceBridge();
        // Binding the service first is what lets both consent updates reach it rather than only
        // being logged.
        new ServiceConnector(bridge).onServiceConnected(null, service);
        onWorker(app, new ConsentUpdateTask(bridge, 1));
        onWorker(app, new ConsentUpdateTask(bridge, 2));
        // The two task kinds give different call codes, and the second call's metadata carries
        // this AppContext's package and app id.
        assertEquals(22, service.calls.get(0)[0]);
        assertEquals(23, service.calls.get(1)[0]);
        AppMetadata sent = (AppMetadata) service.calls.get(1)[1];
        assertEquals("vn.brirobex.meet 1:123:android:abc", sent.packageName + " " + sent.gmpAppId);
    }

    @Test
    public void consentWithoutABoundServiceIsOnlyLogged() throws Exception {
        AppContext app = new AppContext(RuntimeEnvironment.getApplication(), "1:123:android:abc");
        ServiceConnector connector = new ServiceConnector(app.getServiceBridge());
        onWorker(app, new ConsentUpdateTask(app.getServiceBridge(), 1));
        // With nothing bound, the update only writes this message under the FA tag, and the
        // service records nothing.
        assertEquals("Failed to send Dma consent settings to service", ShadowLog.getLogsForTag("FA").get(0).msg);
        // A second service that binds while one is bound is dropped.
        MeasurementService second = new MeasurementService();
        // Binding the same service that the proxy test uses means its calls list starts empty in
        // this test.
        connector.onServiceConnected(null, service);
        connector.onServiceConnected(null, second);
        onWorker(app, new ConsentUpdateTask(app.getServiceBridge(), 2));
        // One call reached the first service, none the second.
        assertEquals("1 0", service.calls.size() + " " + second.calls.size());
    }

    @Test
    public void aClientConfigRequestIsAnsweredThroughItsCallback() throws Exception {
        AppContext app = new AppContext(RuntimeEnvironment.getApplication(), "1:123:android:abc");
        new ServiceConnector(app.getServiceBridge()).onServiceConnected(null, service);
        // The event stored here is what the config request later answers with; it is the service's
        // first recorded call.
        proxy.storeEvent(record().toEventData(), metadata("vn.brirobex.meet", "iid-1", Boolean.TRUE, null));
        AtomicReference<Object> answer = new AtomicReference<>();
        onWorker(app, new ResultTask(new ServiceOwner(app), answer, 6));
        // The request is the second call, and it carries an SGTM_CLIENT config as its third
        // element.
        assertEquals(29, service.calls.get(1)[0]);
        assertEquals(ClientType.SGTM_CLIENT, ((ClientConfig) service.calls.get(1)[2]).type);
        assertEquals("_e", ((EventData) ((List) answer.get()).get(0)).name);
    }

    /**
     * Runs work on the AppContext's executor and waits up to 5 s. Any exception the work throws
     * comes back from get wrapped in an ExecutionException, and a hang fails with a
     * TimeoutException. Code that checks its thread must be run through here.
     */
    static void onWorker(AppContext app, Runnable work) throws Exception {
        FutureTask<Void> task = new FutureTask<>(work, null);
        app.executor.execute(task);
        task.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void eventRecordRoundTripsThroughItsParcel() {
        EventData data = roundTrip(record().toEventData(), EventData.CREATOR);
        // Both params keep their typed values after the parcel round trip.
        assertEquals(12.5, data.params.getValue(), 0);
        assertEquals("VND", data.params.getCurrency());
        EventRecord back = EventRecord.fromEventData(data);
        assertEquals("origin=app,name=_e,params=" + back.params, back.toString());
        assertEquals("1700000000000 1699999990000", back.timestampMillis + " " + back.previousTimestampMillis);
        List<Object> keys = new ArrayList<>();
        data.params.forEach(keys::add);
        assertEquals(2, keys.size());
        // The params iterate over their two keys but can't be changed through the iterator.
        assertThrows(UnsupportedOperationException.class, () -> data.params.iterator().remove());
    }

    @Test
    public void appMetadataKeepsUnsetFieldsUnset() {
        // An empty appInstanceId gives an empty gmpAppId, which comes back as null, and a null
        // collectionDefault and scopes stay null.
        AppMetadata back = roundTrip(metadata("p", "", null, null), AppMetadata.CREATOR);
        assertEquals("null null null", back.gmpAppId + " " + back.collectionDefault + " " + back.appScopes);
        assertEquals(Boolean.FALSE, roundTrip(metadata("p", "", Boolean.FALSE, null), AppMetadata.CREATOR).collectionDefault);
        // An empty package name is rejected when the metadata is built.
        assertThrows(IllegalArgumentException.class, () -> metadata("", "", null, null));
    }

    private static EventRecord record() {
        Bundle params = new Bundle();
        params.putDouble("value", 12.5);
        params.putString("currency", "VND");
        return new EventRecord(1700000000000L, 1699999990000L, params, "_e", "app");
    }

    private static String describe(UserAttribute property) {
        return property.name + "=" + property.value;
    }

    /**
     * A non-empty appInstanceId gets gmpAppId "1:123" and an empty one gets "" with a null
     * instance id; every other argument is fixed.
     */
    private static AppMetadata metadata(String packageName, String appInstanceId, Boolean collectionDefault, List scopes) {
        String gmpAppId = appInstanceId.isEmpty() ? "" : "1:123";
        return new AppMetadata(packageName, gmpAppId, appInstanceId.isEmpty() ? null : appInstanceId, 99L, "app", 1L, 2L, "fid", true, true,
                "1.0", 1800000L, 100, true, false, collectionDefault, 3L, scopes, "1", "15", "vi-VN", true, 4L, 24, null, 35, 5L, "sig", "dist", 0L, 1, 6L);
    }
}
