/*
 * Checks the media3 audio pieces one at a time, with no shared mutable state between tests. The
 * trimming tests queue raw 16-bit stereo frames through `TrimmingAudioProcessor` and compare the
 * bytes that come out. The processor cuts the set number of frames from the start and holds the
 * set number back as the end. A later `configure` call before end of stream drops the held frames,
 * as gapless playback needs. Other tests check the text of the AudioTrack exceptions and how the
 * offload stream callback reaches the listeners of an `AudioSinkImpl`.
 */
package audio.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scheduler.config.ProviderHolder;
import audioevents.AudioOutputListener;
import audiocore.UnhandledAudioFormatException;
import mediaformat.Format;

/** The media3 audio pieces: gapless trimming, the AudioTrack failures, the offload stream callback. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackTest {
    /** 16-bit stereo: 4 bytes a frame. */
    private static final audiocore.AudioFormat STEREO = new audiocore.AudioFormat(44100, 2, AudioFormat.ENCODING_PCM_16BIT);

    /**
     * The processor must be configured and then flushed before input is queued; configuring with
     * trim values set returns the same format.
     */
    private static TrimmingAudioProcessor trimming(int startFrames, int endFrames) throws UnhandledAudioFormatException {
        TrimmingAudioProcessor processor = new TrimmingAudioProcessor();
        processor.trimStartFrames = startFrames;
        processor.trimEndFrames = endFrames;
        assertSame(STEREO, processor.configure(STEREO));
        processor.flush();
        return processor;
    }

    private static byte[] frames(int from, int count) {
        byte[] bytes = new byte[count * 4];
        // Byte values continue from frame `from`, so `frames(2, 3)` holds the same bytes as frames
        // 2 to 4 of a longer run.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (from * 4 + i);
        return bytes;
    }

    private static byte[] output(TrimmingAudioProcessor processor) {
        ByteBuffer output = processor.getOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        return bytes;
    }

    @Test
    public void trimsTheStartAndEndFrames() throws Exception {
        TrimmingAudioProcessor processor = trimming(2, 1);
        // Of three frames, frames 0 and 1 are trimmed from the start and frame 2 is held back as
        // the possible end, so nothing comes out yet.
        processor.queueInput(ByteBuffer.wrap(frames(0, 3)));
        assertArrayEquals(frames(2, 0), output(processor));
        processor.queueInput(ByteBuffer.wrap(frames(3, 3)));
        // Frames 3 to 5 arrive; the held frame 2 and frames 3 and 4 come out, and frame 5 is now
        // held.
        assertArrayEquals(frames(2, 3), output(processor));
        // Gapless: the next item is configured before this one ends, so the held end frame is dropped.
        processor.configure(STEREO);
        processor.queueEndOfStream();
        assertArrayEquals(new byte[0], output(processor));
        assertTrue(processor.isEnded());
        // Three frames were trimmed: two at the start plus the one held at the end.
        assertEquals(3, processor.trimmedFrameCount);
    }

    @Test
    public void trimmingEdges() throws Exception {
        // Drained with no new configuration, the held frames come out.
        TrimmingAudioProcessor drained = trimming(0, 2);
        // With an end trim of 2, the last two of three frames are held and only frame 0 comes out.
        drained.queueInput(ByteBuffer.wrap(frames(0, 3)));
        assertArrayEquals(frames(0, 1), output(drained));
        drained.queueEndOfStream();
        // End of stream with no new configuration releases the held frames 1 and 2.
        assertArrayEquals(frames(1, 2), output(drained));
        assertTrue(drained.isEnded());

        // Two trimmed frames at 44100 Hz last 2 / 44100 s, about 45.35 µs, so 45 µs come off one
        // second.
        assertEquals(1_000_000 - 45, drained.getDurationAfterProcessing(1_000_000));
        // Trimming a full second at each end of a one-second item cannot go below zero, so the
        // result is 0.
        assertEquals(0, trimming(44100, 44100).getDurationAfterProcessing(1_000_000));
        // With nothing to trim, the processor returns `NOT_SET`.
        assertSame(audiocore.AudioFormat.NOT_SET, new TrimmingAudioProcessor().configure(STEREO));
        try {
            // Only PCM input is accepted, so AC-3 must throw `UnhandledAudioFormatException`.
            new TrimmingAudioProcessor().configure(new audiocore.AudioFormat(44100, 2, AudioFormat.ENCODING_AC3));
            throw new AssertionError("AC-3 accepted");
        } catch (UnhandledAudioFormatException expected) {
        }
    }

    @Test
    public void audioTrackFailuresSayWhatFailed() {
        Format format = new Format("audio/raw", 2, 48000);
        AudioTrackError cause = new AudioTrackError("ERROR_BAD_VALUE");
        AudioTrackInitException init = new AudioTrackInitException(48000, 12, 7680, 0, format, true, cause);
        // The message gives the state, the four config values in order, the format and
        // "(recoverable)" when that flag is true.
        assertEquals("AudioTrack init failed 0 Config(48000, 12, 7680, 0) Format(audio/raw, [2, 48000]) (recoverable)", init.getMessage());
        assertSame(cause, init.getCause());
        // A null format prints as "null", and without the flag no recoverable suffix is added.
        assertEquals("AudioTrack init failed 0 Config(48000, 12, 7680, 0) null", new AudioTrackInitException(48000, 12, 7680, 0, null, false, null).getMessage());
        assertEquals("AudioTrack write failed: -6", new AudioTrackWriteException(-6, format, false).getMessage());
    }

    @Test
    public void streamCallbackSendsTheOffloadEventsToTheOutputListeners() {
        List<String> events = new ArrayList<>();
        AudioSinkImpl output = new AudioSinkImpl();
        output.listeners.add(new AudioOutputListener() {
            public void onReleased() {
                events.add("released");
            }

            public void onOffloadDataRequest() {
                events.add("data request");
            }

            public void onOffloadPresentationEnded() {
                events.add("presentation ended");
            }
        });
        AudioTrackStreamCallback callback = new AudioTrackStreamCallback(new ProviderHolder(output));
        callback.onDataRequest(null, 1024);
        callback.onTearDown(null);
        callback.onPresentationEnded(null);
        // Tear-down is also reported as a data request, so there are two of those; `onReleased` is
        // never called.
        assertEquals(List.of("data request", "data request", "presentation ended"), events);
    }
}
