/*
 * Builds affine texture transforms in the 16-float layout that OpenGL matrix uniforms take.
 */
package supplier;

/** Texture matrices for the blur pipeline. */
public final class RotationMatrices {
    /**
     * The column-major 4x4 texture matrix that maps (u, v) to (a u + b v + c, d u + e v + f), the
     * same coefficients the mask shader takes as u_mx and u_my.
     */
    public static float[] fromAffine(float a, float b, float c, float d, float e, float f) {
        // The translation terms c and f sit in elements 12 and 13, so a=1, e=1, c=0.5 shifts u by
        // one half.
        return new float[] {a, d, 0, 0, b, e, 0, 0, 0, 0, 1, 0, c, f, 0, 1};
    }
}
