// Stand-in for the platform frame listener media3's adapter registers: hands each rendered frame on to its listener.
package codec;

import android.media.MediaCodec;

import video.FrameListener;

public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final FrameListener listener;
    public final int kind;

    public FrameRenderedRelay(CodecAdapter adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
