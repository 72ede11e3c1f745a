/*
 * Drives the permission handler's platform channel through MainActivity with the Dart helpers.
 * Groups are sent as integers: setup grants CAMERA, so group 1 reads as granted (1), and group 7
 * maps to RECORD_AUDIO, which is not granted (0). Requests go through Robolectric's shadow
 * permission dialog, and the test answers them with onRequestPermissionsResult. Service status
 * answers are 1 when the service is on, 0 when it is off and 2 when it doesn't apply.
 */
package app.analytics2;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {
    static final String CHANNEL = "flutter.baseflow.com/permissions/methods";
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
    }

    private Object status(String method, int argument) {
        return Dart.call(activity, CHANNEL, method, argument);
    }

    /** Sends requestPermissions; the reply lands in the returned box once the dialog answers. */
    private Object[][] request(Integer... groups) {
        // send returns at once; reply[0] stays null until the handler answers, which for a request
        // is after the dialog's result.
        return Dart.send(activity, CHANNEL, "requestPermissions", new ArrayList<>(List.of(groups)));
    }

    @Test
    public void checkPermissionStatusReadsTheGrants() {
        assertEquals(1, status("checkPermissionStatus", 1));
        assertEquals(0, status("checkPermissionStatus", 7));
        // A group the manifest declares nothing for is denied; one that needs no permission is granted.
        assertEquals(0, status("checkPermissionStatus", 21));
        assertEquals(1, status("checkPermissionStatus", 20));
    }

    @Test
    public void requestPermissionsAnswersWhenTheDialogDoes() {
        Object[][] reply = request(1, 7);
        ShadowActivity.PermissionsRequest dialog = shadowOf(activity).getLastRequestedPermission();
        // Camera is already granted, so only RECORD_AUDIO goes to the dialog.
        assertArrayEquals(new String[]{RECORD_AUDIO}, dialog.requestedPermissions);
        assertNull(reply[0]);
        // While a request is open, a second request is answered with a PermissionManager error
        // instead of being queued.
        assertEquals("PermissionHandler.PermissionManager", Dart.reply(activity, CHANNEL, "requestPermissions", List.of(7))[0]);
        // The result is passed back with the request code the handler used for the dialog.
        activity.onRequestPermissionsResult(24, dialog.requestedPermissions, new int[]{PERMISSION_DENIED});
        // The granted camera and the denied microphone are both in the answer.
        assertEquals(Map.of(1, 1, 7, 0), reply[0][0]);

        // Speech (14) asks for the microphone's permission too; its answer is keyed by the group asked.
        reply = request(14);
        activity.onRequestPermissionsResult(24, new String[]{RECORD_AUDIO}, new int[]{PERMISSION_GRANTED});
        assertEquals(Map.of(14, 1), reply[0][0]);
        // Nothing to ask: the answer comes at once.
        assertEquals(Map.of(1, 1, 21, 0), Dart.call(activity, CHANNEL, "requestPermissions", List.of(1, 21)));
    }

    @Test
    public void shouldShowRequestPermissionRationaleAsksTheActivity() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        // Only a group with a permission to explain can answer true; 21 and 20 have none.
        assertEquals(true, status("shouldShowRequestPermissionRationale", 7));
        assertEquals(false, status("shouldShowRequestPermissionRationale", 21));
        assertEquals(false, status("shouldShowRequestPermissionRationale", 20));
    }

    @Test
    public void checkServiceStatusOfLocationPhoneAndBluetooth() {
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // Groups 3 and 5 both read the location switch.
        assertEquals(1, status("checkServiceStatus", 3));
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(false);
        assertEquals(0, status("checkServiceStatus", 5));

        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.telephony", false);
        // Without telephony, and on a phone with no dialer that handles ACTION_CALL, the phone
        // service does not apply (2).
        assertEquals(2, status("checkServiceStatus", 8));
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals(2, status("checkServiceStatus", 8));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:123123")), dialer);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Once a dialer resolves, the SIM state decides: absent is 0, ready is 1.
        assertEquals(0, status("checkServiceStatus", 8));
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals(1, status("checkServiceStatus", 8));

        shadowOf(activity.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        assertEquals(1, status("checkServiceStatus", 21));
        shadowOf(activity.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        assertEquals(0, status("checkServiceStatus", 21));
        // Group 16 always reads as on, and the camera group has no service (2).
        assertEquals(1, status("checkServiceStatus", 16));
        assertEquals(2, status("checkServiceStatus", 1));
    }

    @Test
    public void openAppSettingsShowsTheAppsDetails() {
        assertEquals(true, Dart.call(activity, CHANNEL, "openAppSettings", null));
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shown.getAction());
        // The settings intent targets this app's package through a package: URI.
        assertEquals("package:vn.brirobex.meet", shown.getDataString());
    }
}
