// Stand-in for the device microphone (AudioRecord): it opens at a rate the device has and reads 16-bit PCM of what it hears.
package recorder;

import java.util.concurrent.LinkedBlockingQueue;

public class Microphone implements app.recording.ByteSource {
    /** The rates the device opens; any other request opens at the first. */
    public static int[] rates = {48000, 44100, 16000};
    /** What the microphone hears next, as PCM chunks; silence when nothing is heard. */
    public static final LinkedBlockingQueue<byte[]> heard = new LinkedBlockingQueue<>();

    public final RecordingConfig requested;
    /** Off while paused: the device then captures nothing. */
    public volatile boolean active;
    /** The peak of the last chunk, in dBFS (-160 for silence). */
    public volatile double amplitude = -160.0;
    private int chunkBytes;

    public Microphone(RecordingConfig requested) {
        this.requested = requested;
    }

    /** Opens the device and gives the settings it really records with. */
    public RecordingConfig start() {
        int rate = rates[0];
        for (int r : rates) if (r == requested.sampleRate) rate = r;
        RecordingConfig opened = requested.opened(rate, Math.min(Math.max(requested.numChannels, 1), 2));
        chunkBytes = rate / 50 * opened.numChannels * 2;
        active = true;
        return opened;
    }

    /** The next 20 ms of audio, or nothing while paused. */
    @Override
    public byte[] read() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] chunk = heard.poll();
        if (!active) return new byte[0];
        if (chunk == null) chunk = new byte[chunkBytes];
        int peak = 0;
        for (int i = 0; i + 1 < chunk.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8))));
        }
        amplitude = peak == 0 ? -160.0 : 20 * Math.log10(peak / 32767.0);
        return chunk;
    }
}
