/*
 * Tests the ongoing_call channel, which starts and stops OngoingCallService in the foreground. A
 * start without screen sharing is answered true at once. A start with screen sharing waits for the
 * service to reach the foreground and then answers true, or false if startForeground throws, if
 * stop comes first, or if the wait times out. Robolectric only records startService, so service()
 * takes the recorded intent and builds and creates the service by hand, and each test then runs
 * onStartCommand itself.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OngoingCallServiceTest {
    private static final String CALL = "vn.brirobex.meet/ongoing_call";
    private final Application context = RuntimeEnvironment.getApplication();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Sends start from Dart; the answer may come later, when the service is in the foreground. */
    private Object[][] start(boolean screen) {
        Object[][] answer = Dart.send(activity, CALL, "start", Map.of("camera", true, "meeting", true, "screen", screen));
        // Runs posted main-looper work so that any immediate answer is in the box before the test
        // reads slot 0.
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    private ServiceController<OngoingCallService> service() {
        // getNextStartedService removes the intent from Robolectric's record, so each call of
        // service() uses up one start.
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(OngoingCallService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(OngoingCallService.class, started).create();
    }

    @Test
    public void callStartsAtOnceAndStops() {
        // Without screen sharing the answer is already true before the service is even created.
        assertArrayEquals(new Object[]{true}, start(false)[0]);
        OngoingCallService service = service().startCommand(0, 1).get();
        // camera true adds CAMERA to MICROPHONE; screen false leaves MEDIA_PROJECTION out.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA, service.getForegroundServiceType());
        assertEquals(context.getString(R.string.ongoing_meeting_title),
                shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));

        assertNull(Dart.call(activity, CALL, "stop", null));
        assertEquals(OngoingCallService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenShareIsAnsweredOnceTheServiceIsForeground() {
        Object[][] answer = start(true);
        // A null slot 0 means no answer yet; the screen start is still waiting for the foreground.
        assertNull(answer[0]);
        OngoingCallService service = service().startCommand(0, 1).get();
        assertTrue((service.getForegroundServiceType() & ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) != 0);
        // The waiting start is answered true once the service runs in the foreground with
        // MEDIA_PROJECTION.
        assertArrayEquals(new Object[]{true}, answer[0]);
    }

    @Test
    public void deniedForegroundAnswersFalseAndStops() {
        Object[][] answer = start(true);
        ServiceController<OngoingCallService> controller = service();
        // Makes startForeground throw, so the service must answer the waiting start false and stop
        // itself.
        shadowOf(controller.get()).setThrowInStartForeground(new SecurityException("no projection"));
        controller.startCommand(0, 1);
        assertArrayEquals(new Object[]{false}, answer[0]);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aWaitingScreenStartIsAnsweredFalseOnStopOrTimeout() {
        Object[][] stopped = start(true);
        // A stop while a screen start is waiting answers that start false.
        Dart.call(activity, CALL, "stop", null);
        assertArrayEquals(new Object[]{false}, stopped[0]);
        Object[][] late = start(true);
        // Moves the looper clock 10 s ahead without real waiting, which is enough for the waiting
        // start to time out with false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertArrayEquals(new Object[]{false}, late[0]);
    }
}
