// Stand-in for media3's MediaCodecBufferEnqueuer.
package codec;

import android.os.Bundle;

import crypto.CryptoInfo;

public interface BufferEnqueuer {
    void start();

    void flush();

    void shutdown();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters(Bundle params);

    void waitUntilQueued() throws InterruptedException;
}
