// Stand-in for media3's Util: time conversions and scaling.
package media;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AudioUtil {
    /** The library's log tag, set at class initialisation. */
    public static final String label = "Util";

    /** msToUs: milliseconds to microseconds; the unset and end-of-source markers stay as they are. */
    public static long convertDuration(long ms) {
        return ms == Long.MIN_VALUE + 1 || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    /** scaleLargeValue: value * multiplier / divisor without overflow, rounded by mode. */
    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }
}
