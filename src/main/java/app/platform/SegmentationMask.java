/*
 * Carries a segmenter's mask together with its size, so mask.length equals width times height; for
 * example, 256x144 gives 36864 bytes.
 */
package app.platform;

/** A segmentation mask: one byte (0..255, person likelihood) per pixel, row by row. */
public final class SegmentationMask {
    public final byte[] mask;
    public final int width;
    public final int height;

    public SegmentationMask(byte[] mask, int width, int height) {
        this.mask = mask;
        this.width = width;
        this.height = height;
    }
}
