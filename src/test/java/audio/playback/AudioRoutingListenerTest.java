/*
 * Checks that `AudioRoutingListener` passes a routing change on to the audio capabilities
 * listener, but only while it is the host's registered listener. The same routed device reported
 * twice must give one capabilities event. The change travels through the host's handler and a
 * shared media executor before `heard` is filled, so both are drained before the check.
 */
package audio.playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import app.task.CallbackHost;

@RunWith(RobolectricTestRunner.class)
public class AudioRoutingListenerTest {
    @Test
    public void aNewRoutedDeviceReachesTheCapabilitiesListenerOnce() throws Exception {
        List<l1.b_2> heard = new ArrayList<>();
        MediaClockState sink = new MediaClockState();
        // Capability changes reach this listener, which adds each one to `heard`.
        sink.h = new g6.f_2(RuntimeEnvironment.getApplication(), heard::add);
        CallbackHost host = new CallbackHost();
        host.B = new ae.b_2(sink, 0);
        host.C = new Handler(Looper.getMainLooper());
        AudioRoutingListener listener = new AudioRoutingListener(host);
        AudioDeviceInfo usb = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
        AudioRouting routing = new AudioRouting() {
            @Override public boolean setPreferredDevice(AudioDeviceInfo deviceInfo) { return false; }
            @Override public AudioDeviceInfo getPreferredDevice() { return null; }
            @Override public AudioDeviceInfo getRoutedDevice() { return usb; }
            @Override public void addOnRoutingChangedListener(AudioRouting.OnRoutingChangedListener l, Handler h) { }
            @Override public void removeOnRoutingChangedListener(AudioRouting.OnRoutingChangedListener l) { }
        };
        // Nothing happens while the listener is not registered.
        listener.onRoutingChanged(routing);
        host.routingListener = listener;
        // The same routed device is reported twice; only the first changes anything.
        listener.onRoutingChanged(routing);
        listener.onRoutingChanged(routing);
        ((java.util.concurrent.ExecutorService) mediautil.MediaHelpers.executor()).submit(() -> { }).get();
        // Waiting for an empty task on the shared executor, then idling the main looper, lets the
        // work handed through both run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        // The sink now records the USB device as its routed device.
        assertEquals(usb, sink.h.i);
        assertEquals(AudioDeviceInfo.TYPE_USB_HEADSET, heard.get(0).deviceType);
    }
}
