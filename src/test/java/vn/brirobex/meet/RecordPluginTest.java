/*
 * Drives the record plugin's channel for recorder r1 the way Dart would. Each test creates the
 * recorder, listens on its state stream (events/r1) and its data stream (eventsRecord/r1), feeds
 * PCM chunks through Microphone.heard, and checks the resulting calls, events and files.
 * Microphone.heard is static and shared between tests, so created() clears it first. A recorder
 * thread takes chunks from that list, which is why the tests wait with Dart.await until it drains.
 * States come back as integers: in the sequences shown, 1 follows start or resume, 0 follows
 * pause, and 2 follows stop or cancel.
 */
package vn.brirobex.meet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.MethodCall;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import recorder.Microphone;

@RunWith(RobolectricTestRunner.class)
public class RecordPluginTest {
    private static final String CHANNEL = "com.llfbandit.record/messages";
    private MainActivity activity;
    private File dir;

    @Before
    public void created() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dir = activity.getCacheDir();
        Microphone.heard.clear();
        call("create", args());
        // Listening makes native code send states and data chunks into sentToDart, where states()
        // and Dart.events read them.
        Dart.call(activity, "com.llfbandit.record/events/r1", "listen", null);
        Dart.call(activity, "com.llfbandit.record/eventsRecord/r1", "listen", null);
    }

    private Object call(String method, Map<String, Object> args) {
        return Dart.call(activity, CHANNEL, method, args);
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("recorderId", "r1");
        // pairs alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        // recorderId is always r1.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** The states the state stream sent, in order. */
    private List<Object> states() {
        List<Object> states = new ArrayList<>();
        // A one-element event is a state; a three-element error event becomes "code:message".
        for (Object[] event : Dart.events(activity, "com.llfbandit.record/events/r1")) states.add(event.length == 1 ? event[0] : event[0] + ":" + event[1]);
        return states;
    }

    /** A 20 ms chunk of 48 kHz mono PCM at half scale. */
    private static byte[] loud() {
        // 20 ms at 48 kHz is 960 samples; at 2 bytes per 16-bit sample that makes 1920 bytes.
        byte[] chunk = new byte[1920];
        // Each little-endian sample has low byte 0 and high byte 0x40, giving 16384, half of the
        // 32768 full scale.
        for (int i = 0; i < chunk.length; i += 2) chunk[i + 1] = 0x40;
        return chunk;
    }

    @Test
    public void recordPauseResumeAndStopToAFile() throws Exception {
        // With nothing recorded, both current and max report the -160 dB floor.
        assertEquals(Map.of("current", -160.0, "max", -160.0), call("getAmplitude", args()));
        String path = new File(dir, "a.pcm").getPath();
        // The device has no 22050 Hz: it opens at 48 kHz and Dart hears what changed.
        assertNull(call("start", args("path", path, "sampleRate", 22050, "numChannels", 1, "bitRate", 64000, "encoder", "pcm16bits")));
        // The first message native code sends on the channel reports the settings actually opened.
        MethodCall changed = Dart.sent(activity, CHANNEL).get(0);
        assertEquals("onConfigChanged", changed.method);
        assertEquals(Map.of("recorderId", "r1", "path", path, "encoder", "pcm16bits", "sampleRate", 48000, "numChannels", 1,
                "bitRate", 64000), changed.arguments);
        assertEquals(true, call("isRecording", args()));

        for (int i = 0; i < 100; i++) Microphone.heard.add(loud());
        // Waits until the recorder has taken at least four chunks (100 down to 96 or fewer), so
        // loud data has been read before the amplitude check; a timeout here is not asserted.
        Dart.await(() -> Microphone.heard.size() <= 96);
        Map<?, ?> amplitude = (Map<?, ?>) call("getAmplitude", args());
        // Half-scale samples give 20·log10(0.5), about -6.02 dB.
        assertEquals(-6.02, (Double) amplitude.get("current"), 0.01);
        assertEquals(-6.02, (Double) amplitude.get("max"), 0.01);

        assertNull(call("pause", args()));
        assertEquals(true, call("isPaused", args()));
        assertEquals(true, call("isRecording", args()));
        assertNull(call("resume", args()));
        assertEquals(false, call("isPaused", args()));

        assertEquals(path, call("stop", args()));
        assertEquals(false, call("isRecording", args()));
        // At least three 1920-byte chunks reached the file.
        assertTrue(new File(path).length() >= 1920 * 3);
        // 1 on start, 0 on pause, 1 on resume, 2 on stop.
        assertEquals(List.of(1, 0, 1, 2), states());
        // A second stop with nothing recording gives null instead of a path.
        assertNull(call("stop", args()));
    }

    @Test
    public void aWavRecordingStartsWithItsRiffHeader() throws Exception {
        String path = new File(dir, "voice.wav").getPath();
        call("start", args("path", path, "encoder", "wav", "sampleRate", 16000, "numChannels", 1));
        for (int i = 0; i < 4; i++) Microphone.heard.add(loud());
        Dart.await(Microphone.heard::isEmpty);
        assertEquals(path, call("stop", args()));

        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
        // A plain PCM WAV header takes 44 bytes, so the rest of the file is sample data.
        int data = wav.capacity() - 44;
        assertTrue(data >= 1920 * 4);
        assertEquals("RIFF", new String(wav.array(), 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size counts everything after its first 8 bytes: the 36 remaining header bytes
        // plus the data.
        assertEquals(data + 36, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8, StandardCharsets.US_ASCII));
        // fmt fields: chunk size 16, format 1 (PCM), 1 channel, 16000 Hz, byte rate 16000×1×2 =
        // 32000, block align 2, 16 bits per sample.
        assertEquals(List.of(16, 1, 1, 16000, 32000, 2, 16), List.of(wav.getInt(16), (int) wav.getShort(20), (int) wav.getShort(22),
                wav.getInt(24), wav.getInt(28), (int) wav.getShort(32), (int) wav.getShort(34)));
        assertEquals("data", new String(wav.array(), 36, 4, StandardCharsets.US_ASCII));
        assertEquals(data, wav.getInt(40));
    }

    @Test
    public void streamingSendsPcmAndCancelDropsTheFile() throws Exception {
        // The chunk is queued before startStream, so the very first read finds data.
        Microphone.heard.add(loud());
        assertNull(call("startStream", args("sampleRate", 48000, "numChannels", 1)));
        // 48000 Hz is available, so unlike the 22050 Hz start no onConfigChanged is sent.
        assertTrue(Dart.sent(activity, CHANNEL).isEmpty());
        Dart.await(Microphone.heard::isEmpty);
        assertNull(call("stop", args()));
        List<Object[]> chunks = Dart.events(activity, "com.llfbandit.record/eventsRecord/r1");
        // The streamed chunk reaches Dart byte for byte as a one-element event.
        assertArrayEquals(loud(), (byte[]) chunks.get(0)[0]);

        // Starting again while recording stops the first recording before the second starts.
        String first = new File(dir, "b.pcm").getPath();
        String second = new File(dir, "c.pcm").getPath();
        call("start", args("path", first, "sampleRate", 48000));
        call("start", args("path", second, "sampleRate", 48000));
        assertNull(call("cancel", args()));
        // cancel deletes only the recording it ends; the file of the recording that the second
        // start stopped stays.
        assertTrue(new File(first).exists());
        assertFalse(new File(second).exists());
        // 1, 2 for the stream, 1, 2 for the first file ended by the second start, then 1, 2 for
        // the second file's start and cancel.
        assertEquals(List.of(1, 2, 1, 2, 1, 2), states());
    }

    @Test
    public void aFailedStartIsReportedAndDisposeEndsTheRecorder() throws Exception {
        // A path inside a directory that doesn't exist makes start fail with error code "record",
        // and nothing is left recording.
        Object[] failed = Dart.reply(activity, CHANNEL, "start", args("path", new File(dir, "none/x.pcm").getPath()));
        assertEquals("record", failed[0]);
        assertEquals(false, call("isRecording", args()));

        call("start", args("path", new File(dir, "d.pcm").getPath()));
        // The recording thread is taken from the plugin's recorders map before dispose removes r1.
        Thread thread = ((com.llfbandit.record.RecordPlugin) activity.flutterEngine.d.b.get(com.llfbandit.record.RecordPlugin.class))
                .recorders.get("r1").runner.thread;
        assertNull(call("dispose", args()));
        // dispose ends the recording but keeps the file it wrote.
        assertTrue(new File(dir, "d.pcm").length() > 0);
        // Waits at most 2 s; the thread must have ended by then.
        thread.join(2000);
        assertFalse(thread.isAlive());
        // After dispose r1 is unknown, so a call on it fails with error code "record".
        assertEquals("record", Dart.reply(activity, CHANNEL, "isRecording", args())[0]);
    }
}
