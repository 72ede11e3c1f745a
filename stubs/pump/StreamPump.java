// Stand-in for the record plugin's PCM stream pump: its source and sink, its control events, the recorder it posts to, and its end.
package pump;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

public class StreamPump extends capture.CaptureEngine {
    public interface Listener {
        void onError(StreamPump pump, PumpFailure failure);
    }

    public final recorder.RecordingConfig config;
    /** The recorder's capture-event callback: (engine, event). */
    public final kotlin.jvm.functions.Function2<Object, Object, Object> onEvent;
    public final LinkedBlockingQueue<PumpEvent> events = new LinkedBlockingQueue<>();
    public app.recording.ByteSource source;
    public sinks.ByteSink sink;
    public Listener listener;
    /** Set from apply until release: the pump is copying on its own thread. */
    public volatile boolean running;
    /** The file a recording that is not streamed is written to. */
    public OutputStream file;

    public StreamPump(recorder.RecordingConfig config, kotlin.jvm.functions.Function2<Object, Object, Object> onEvent) {
        this.config = config;
        this.onEvent = onEvent;
    }

    /** Hands an event to the recorder. */
    public void post(Object event) {
        onEvent.invoke(this, event);
    }

    /** The pump is done: the stop request's callback gets the argument, or the error that ended the stream. */
    public void finish(Object callback, Throwable error, Object argument) {
        source = null;
        sink = null;
        ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(error != null ? error : argument);
    }

    /** Starts copying with the settings the device opened; without a sink, into the config's file as PCM (a WAV file for "wav"). */
    public void apply(recorder.RecordingConfig opened) throws IOException {
        if (sink == null) {
            OutputStream out = file = new FileOutputStream(opened.path);
            if (wav(opened)) out.write(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put(ascii("RIFF")).putInt(36)
                    .put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) opened.numChannels)
                    .putInt(opened.sampleRate).putInt(opened.sampleRate * opened.numChannels * 2)
                    .putShort((short) (opened.numChannels * 2)).putShort((short) 16).put(ascii("data")).putInt(0).array());
            sink = bytes -> {
                try {
                    out.write(bytes);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            };
        }
        running = true;
        Thread thread = new Thread(new app.scheduler.config.TaskRunner(this, 9), "record-pump");
        thread.setDaemon(true);
        thread.start();
    }

    /** Done with: the file is closed, a WAV file's two sizes set, and the microphone let go. */
    public void release(recorder.RecordingConfig config) throws IOException {
        running = false;
        if (source instanceof recorder.Microphone) ((recorder.Microphone) source).active = false;
        if (file == null) return;
        file.close();
        if (wav(config)) {
            try (RandomAccessFile wav = new RandomAccessFile(config.path, "rw")) {
                int data = (int) wav.length() - 44;
                wav.seek(4);
                wav.writeInt(Integer.reverseBytes(data + 36));
                wav.seek(40);
                wav.writeInt(Integer.reverseBytes(data));
            }
        }
    }

    private static boolean wav(recorder.RecordingConfig config) {
        return "wav".equals(config.extras.get("encoder"));
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    public boolean pause() {
        if (!running) return false;
        events.add(PauseEvent.INSTANCE);
        return true;
    }

    public void resume() {
        events.add(ResumeEvent.INSTANCE);
    }

    /** The microphone's last peak in dBFS. */
    public double getAmplitude() {
        return source instanceof recorder.Microphone ? ((recorder.Microphone) source).amplitude : -160.0;
    }
}
