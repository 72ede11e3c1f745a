package vn.brirobex.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OngoingCallServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void screenStartIsAnsweredOnceWhenForeground() {
        assertTrue(s8.h_2.U(context, true, true, true, answers::add));
        Intent started = shadowOf(context).getNextStartedService();
        OngoingCallService service = Robolectric.buildService(OngoingCallService.class, started).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                | ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.getForegroundServiceType());
        assertEquals(context.getString(R.string.ongoing_meeting_title),
                shadow.getLastForegroundNotification().extras.getString("android.title"));
        s8.h_2.H(false);
        assertEquals(List.of(true), answers);
    }

    @Test
    public void deniedForegroundAnswersFalseAndStops() {
        s8.h_2.U(context, false, false, true, answers::add);
        Intent started = shadowOf(context).getNextStartedService();
        OngoingCallService service = Robolectric.buildService(OngoingCallService.class, started).create().get();
        shadowOf(service).setThrowInStartForeground(new SecurityException("no projection"));
        service.onStartCommand(started, 0, 1);
        assertEquals(List.of(false), answers);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
