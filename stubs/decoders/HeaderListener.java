// Stand-in for Glide's DefaultOnHeaderDecodedListener: decodes in software, scaled down to the largest allowed size.
package decoders;

import android.graphics.ImageDecoder;

import encoding.Options;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int maxImageSize;
    public final int maxFrames;
    public final Options options;

    public HeaderListener(int maxImageSize, int maxFrames, Options options) {
        this.maxImageSize = maxImageSize;
        this.maxFrames = maxFrames;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Always decodes in software and never reads options or maxFrames, where Glide picks the
        // allocator from its options.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        int largest = Math.max(width, height);
        if (maxImageSize > 0 && largest > maxImageSize) {
            float scale = (float) maxImageSize / largest;
            decoder.setTargetSize(Math.round(width * scale), Math.round(height * scale));
        }
    }
}
