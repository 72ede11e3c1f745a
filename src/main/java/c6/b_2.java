package c6;

/** A segmentation mask: one byte (0..255, person likelihood) per pixel, row by row. */
public final class b_2 {
    public final byte[] mask;
    public final int width;
    public final int height;

    public b_2(byte[] mask, int width, int height) {
        this.mask = mask;
        this.width = width;
        this.height = height;
    }
}
