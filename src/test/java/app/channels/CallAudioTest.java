/*
 * Covers two channels: audio output and noise suppression. For output, devices come from the
 * AudioManager's communication devices, and selecting one sets the communication device. A
 * platform device-change callback reaches Dart as a fresh output list on the events channel, once
 * that channel is listened to. For noise, a model must be loaded and suppression enabled before
 * WebRTC's capture post-processing lowers the signal.
 */
package app.channels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;
import com.cloudwebrtc.webrtc.audio.AudioProcessingAdapter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import vn.brirobex.meet.Dart;
import vn.brirobex.meet.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CallAudioTest {
    private final MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void callAudioGoesToTheChosenOutputAndDartHearsOfIt() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        AudioDeviceInfo earpiece = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build();
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        shadowOf(audio).setAvailableCommunicationDevices(List.of(earpiece, speaker));
        audio.setCommunicationDevice(earpiece);
        // Subscribing to the events stream first gives the later device change a listener to
        // reach.
        Dart.reply(app, "vn.brirobex.meet/audio_output/events", "listen", null);

        Map<?, ?> outputs = (Map<?, ?>) Dart.call(app, "vn.brirobex.meet/audio_output", "current", null);
        List<?> devices = (List<?>) outputs.get("devices");
        // Devices are listed in the platform's order and typed by name.
        assertEquals(List.of("earpiece", "speaker"), devices.stream().map(d -> ((Map<?, ?>) d).get("type")).toList());
        // current carries the id of the device in use, here the earpiece.
        assertEquals(((Map<?, ?>) devices.get(0)).get("id"), outputs.get("current"));
        String speakerId = (String) ((Map<?, ?>) devices.get(1)).get("id");
        assertNull(Dart.call(app, "vn.brirobex.meet/audio_output", "select", Map.of("id", speakerId)));
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.getCommunicationDevice().getType());
        // The platform tells of the new route, and Dart hears the outputs again.
        shadowOf(audio).callOnCommunicationDeviceChangedListeners(speaker);
        // The event is posted to the main looper, so it appears only after idling.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Object[]> events = Dart.events(app, "vn.brirobex.meet/audio_output/events");
        // The newest event reports the speaker's id as current.
        assertEquals(speakerId, ((Map<?, ?>) events.get(events.size() - 1)[0]).get("current"));

        // An id that matches no available device comes back as an error envelope: a code, a
        // message naming the id, and no details.
        assertArrayEquals(new Object[]{"route_failed", "Không đổi được đầu ra usb:9", null},
                Dart.reply(app, "vn.brirobex.meet/audio_output", "select", Map.of("id", "usb:9")));
        assertNull(Dart.call(app, "vn.brirobex.meet/audio_output", "reset", null));
    }

    @Test
    public void microphoneNoiseIsTurnedDownOnceAModelIsLoadedAndWhileEnabled() {
        String channel = "vn.brirobex.meet/noise_suppression";
        // An empty model is refused with false.
        assertEquals(false, Dart.call(app, channel, "load", Map.of("model", new byte[0])));
        assertEquals(true, Dart.call(app, channel, "load", Map.of("model", new byte[]{1, 2, 3})));
        assertEquals(true, Dart.call(app, channel, "setEnabled", Map.of("enabled", true)));
        // The capture post-processing adapter is taken from the plugin's shared instance and
        // driven directly.
        AudioProcessingAdapter capture = FlutterWebRTCPlugin.sharedSingleton.getAudioProcessingController().capturePostProcessing;
        // 48 kHz mono, so 480 samples make one 10 ms frame.
        capture.initialize(48000, 1);
        // With suppression on, steady noise at 1000 comes out near 100, within 1.
        assertEquals(100f, steadyNoiseThrough(capture), 1f);

        assertEquals(true, Dart.call(app, channel, "setEnabled", Map.of("enabled", false)));
        // Once suppression is disabled, the frame passes through unchanged.
        assertEquals(1000f, steadyNoiseThrough(capture), 0f);
    }

    /** One 10 ms frame of steady noise at 1000 through the capture path: its first sample after. */
    private static float steadyNoiseThrough(AudioProcessingAdapter capture) {
        // A direct buffer in native byte order, four bytes per float sample.
        ByteBuffer frame = ByteBuffer.allocateDirect(480 * 4).order(ByteOrder.nativeOrder());
        // Alternating +1000 and −1000 gives steady noise at a constant level.
        for (int i = 0; i < 480; i++) frame.putFloat(i % 2 == 0 ? 1000f : -1000f);
        // rewind lets the processor read from the first sample; the later getFloat(0) is an
        // absolute read and needs no rewind.
        frame.rewind();
        capture.process(1, 480, frame);
        return frame.getFloat(0);
    }
}
