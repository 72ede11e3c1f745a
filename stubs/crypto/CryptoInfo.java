// Stand-in for media3's decoder CryptoInfo: the platform crypto info it fills.
package crypto;

import android.media.MediaCodec;

public final class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
