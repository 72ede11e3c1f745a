// Stand-in for media3's VideoSize.
package c1;

/**
 * Only width and height, unlike media3.
 */
public final class k1_2 {
    public final int width;
    public final int height;

    public k1_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
