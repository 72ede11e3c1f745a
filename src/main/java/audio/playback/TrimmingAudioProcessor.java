/*
 * Drops trimStartFrames frames from the start of linear PCM input and holds back the last
 * trimEndFrames frames, counting bytes internally. onFlush, after a configure, sizes the hold-back
 * buffer and the start count. queueInput first drops start bytes, then emits everything except the
 * newest endBuffer.length bytes. getOutput emits the held bytes once the base class has ended,
 * unless onQueueEndOfStream has already counted them as trimmed because a configure was not yet
 * followed by a flush.
 */
package audio.playback;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link audiocore.AudioProcessor} that trims samples from the start/end of data.
 */
public final class TrimmingAudioProcessor extends audiocore.AudioProcessor {

    /**
     * Set by onConfigure and cleared by onFlush. While it is true, onQueueEndOfStream discards the
     * held bytes instead of letting getOutput emit them.
     */
    public boolean configured;
    public int trimStartFrames;
    public int trimEndFrames;
    // Bytes still to drop from the start of the stream.
    public int remainingTrimFrames;
    /**
     * Holds up to trimEndFrames frames of the most recent input. pendingOutputBytes tells how many
     * of its leading bytes are valid.
     */
    public byte[] endBuffer;
    public int pendingOutputBytes;
    public long trimmedFrameCount;

    public TrimmingAudioProcessor() {
        endBuffer = mediautil.AudioUtil.EMPTY_BYTE_ARRAY;
    }

    @Override
    public boolean isEnded() {
        // The processor has not ended while held bytes still wait to be emitted.
        return super.isEnded() && pendingOutputBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        // Held bytes that are still pending after the base class ends are emitted instead of
        // dropped, and the count is then cleared so they go out only once.
        if (super.isEnded() && pendingOutputBytes > 0) {
            ((Buffer) replaceOutputBuffer(pendingOutputBytes).put(endBuffer, 0, pendingOutputBytes)).flip();
            pendingOutputBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public long getDurationAfterProcessing(long durationUs) {
        // The trimmed duration is clamped at 0 when the two trim counts together exceed the input
        // duration.
        return Math.max(0L, durationUs - mediautil.AudioUtil.framesToDurationUs(inputAudioFormat.sampleRate, trimStartFrames + trimEndFrames));
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }

        // Start bytes can span several input buffers, and the method returns until they are all
        // gone. trimmedFrameCount adds whole frames only, by integer division.
        int trim = Math.min(remaining, remainingTrimFrames);
        trimmedFrameCount += trim / inputAudioFormat.bytesPerFrame;
        remainingTrimFrames -= trim;
        ((Buffer) inputBuffer).position(position + trim);
        if (remainingTrimFrames > 0) {
            return;
        }

        remaining -= trim;
        // Everything beyond what fits into the end buffer can be output now.
        int bytesToOutput = pendingOutputBytes + remaining - endBuffer.length;

        ByteBuffer outputBuffer = replaceOutputBuffer(bytesToOutput);
        int bytesFromEndBuffer = mediautil.AudioUtil.constrainValue(bytesToOutput, 0, pendingOutputBytes);
        outputBuffer.put(endBuffer, 0, bytesFromEndBuffer);
        // The input's limit is narrowed just long enough for put to copy exactly these bytes, and
        // is then restored so the rest can go into endBuffer.
        int bytesFromInputBuffer = mediautil.AudioUtil.constrainValue(bytesToOutput - bytesFromEndBuffer, 0, remaining);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + bytesFromInputBuffer);
        outputBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);

        remaining -= bytesFromInputBuffer;
        pendingOutputBytes -= bytesFromEndBuffer;
        // The unsent held bytes are shifted to the front before the leftover input is appended, so
        // endBuffer keeps arrival order. For example, with 4 pending, 2 new bytes and a 4-byte
        // buffer, 2 old bytes are emitted, the other 2 are shifted, and the 2 new bytes are
        // appended.
        System.arraycopy(endBuffer, bytesFromEndBuffer, endBuffer, 0, pendingOutputBytes);
        inputBuffer.get(endBuffer, pendingOutputBytes, remaining);
        pendingOutputBytes += remaining;

        ((Buffer) outputBuffer).flip();
    }

    @Override
    public audiocore.AudioFormat onConfigure(audiocore.AudioFormat inputAudioFormat) throws audiocore.UnhandledAudioFormatException {
        // Only linear PCM is accepted, because trimming counts whole fixed-size frames. When both
        // trim counts are 0, the method returns NOT_SET instead of the input format.
        if (!mediautil.AudioUtil.isLinearPcm(inputAudioFormat.encoding)) {
            throw new audiocore.UnhandledAudioFormatException(inputAudioFormat);
        }
        configured = true;
        if (trimStartFrames != 0 || trimEndFrames != 0) {
            return inputAudioFormat;
        } else {
            return audiocore.AudioFormat.NOT_SET;
        }
    }

    @Override
    public void onFlush() {
        // The buffer and the start count are rebuilt only after a configure. A plain flush keeps
        // the remaining start count, so the start is trimmed once per configuration, while any
        // held bytes are discarded.
        if (configured) {
            configured = false;
            endBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
            remainingTrimFrames = trimStartFrames * inputAudioFormat.bytesPerFrame;
        }
        pendingOutputBytes = 0;
    }

    @Override
    public void onQueueEndOfStream() {
        if (configured) {
            if (pendingOutputBytes > 0) {
                // Held bytes discarded here are added to trimmedFrameCount as whole frames before
                // the count is cleared.
                trimmedFrameCount += pendingOutputBytes / inputAudioFormat.bytesPerFrame;
            }
            pendingOutputBytes = 0;
        }
    }

    @Override
    public void onReset() {
        // Only the buffer is emptied. The trim counts and trimmedFrameCount keep their values.
        endBuffer = mediautil.AudioUtil.EMPTY_BYTE_ARRAY;
    }

}
