// Stand-in for kotlin.ranges.RangesKt (coerceIn).
package ld;

public final class e_2 {
    public static float a(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static int b(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
