/*
 * Collects static helpers of unrelated kinds alongside an abstract base whose subclasses supply
 * typeface creation, input-filter augmentation and two enable switches. The app-lock helpers share
 * the three static fields. applyCover and removeCover attach or detach a tagged full-window
 * overlay on the activity's decor view and reset screenshotAllowed. isAppLockEnabled reads the
 * lock flag from shared preferences, and updateRecentsScreenshot combines it with
 * screenshotAllowed to decide whether the recents thumbnail may be captured. The remaining methods
 * stand alone: checked arithmetic, rounding division and log2, stream copying, channel-buffer
 * selection, trimmed map lookups, lifecycle visibility, tag-gated logging and supplier wrapping.
 */
package supplier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import channels.ChannelBuffer;
import channels.ChannelDefaults;
import channels.OverflowPolicy;
import channels.PolicyChannelBuffer;
import collections.CollectionUtils;
import datasource.DataRequest;
import app.media.DispatchRunnable;
import fontfiles.FontFileEntry;
import fonts.FontFamilyResource;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import layout.LayoutOrientationHelper;
import media.AudioUtil;
import app.platform.AppLockCoverListener;
import app.platform.ChatPush;
import streams.ByteReader;
import streams.ByteWriter;
import strings.StringIndex;
import firebase.messaging.support.DispatchTask;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vn.brirobex.meet.MainActivity;
import vn.brirobex.meet.R;

public abstract class CompatHelper {
    /**
     * Receives "covered" each time applyCover runs while the lock is on; while it is null, nothing
     * is notified.
     */
    public static MethodChannel coverListener = null;
    /**
     * Counts applyCover calls made while the lock is enabled, including calls that find a cover
     * already attached, because the increment comes before the tag check.
     */
    public static int coverCount = 0;
    /**
     * Set to false by both applyCover and removeCover; updateRecentsScreenshot allows recents
     * screenshots when this is true, even with the lock on.
     */
    public static boolean screenshotAllowed = false;

    public CompatHelper(androidx.recyclerview.widget.a_2 recyclerView) {
        new Rect();
    }

    public CompatHelper() {
        new ConcurrentHashMap<>();
    }

    public CompatHelper(int marker) {}

    /**
     * Does nothing unless the app lock preference is on. The listener call and the counter
     * increment come before the duplicate check, so a second call with a cover already attached
     * notifies again but adds no second overlay.
     */
    public static void applyCover(MainActivity activity) {
        if (isAppLockEnabled(activity)) {
            coverCount++;
            MethodChannel sink = coverListener;
            if (sink != null) {
                sink.invokeMethod("covered", null, null);
            }
            View decor = activity.getWindow().getDecorView();
            if (decor.findViewWithTag("sodo_meet.app_lock.cover") != null) return;
            screenshotAllowed = false;
            // Opaque overlay that hides the app content while the app lock is on.
            View cover = new View(activity);
            cover.setTag("sodo_meet.app_lock.cover");
            Drawable bg = activity.getDrawable(R.drawable.launch_background);
            cover.setBackground(bg);
            // Clickable so touches land on the cover rather than on the content beneath it; the
            // accessibility value 2 keeps the cover out of accessibility services.
            cover.setClickable(true);
            cover.setImportantForAccessibility(2);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(cover, new ViewGroup.LayoutParams(-1, -1));
            // The same flag object goes to the frame callback and, on API 33+, to the transaction
            // listener, so both see one shared state for this cover.
            final Ref.BooleanRef state = new Ref.BooleanRef();
            Runnable verify = new DispatchTask(state, cover, activity, 14);
            // Frame-commit callbacks exist from API 29; older versions run the same task on the
            // next animation frame instead.
            if (Build.VERSION.SDK_INT >= 29) {
                cover.getViewTreeObserver().registerFrameCommitCallback(verify);
            } else {
                cover.postOnAnimation(verify);
            }
            // The root surface control is only available from API 33, and a window without one
            // skips this path entirely.
            if (Build.VERSION.SDK_INT >= 33) {
                AttachedSurfaceControl sc = activity.getWindow().getRootSurfaceControl();
                if (sc != null) {
                    final SurfaceControl.Transaction tx = io.flutter.plugin.platform.f_2.d();
                    io.flutter.plugin.platform.b_2.j(tx, activity.getMainExecutor(),
                            new AppLockCoverListener(state, activity, cover));
                    com.cloudwebrtc.webrtc.audio.a_2.u(sc, tx);
                }
            }
        }
    }

    /**
     * A missing key or null value yields an empty string. A present value must be a String or the
     * cast throws ClassCastException; otherwise it is passed through StringIndex.trim.
     */
    public static String getSanitizedText(String key, java.util.Map data) {
        Object obj = data.get(key);
        String s;
        if (obj != null) {
            s = StringIndex.trim((String) obj).toString();
        } else {
            s = null;
        }

        if (s == null) s = "";
        return s;
    }

    /**
     * Same lookup and empty-string fallback as getSanitizedText, typed to HashMap.
     */
    public static String getTrimmedValue(String key, HashMap data) {
        Object obj = data.get(key);
        String s;
        if (obj != null) {
            s = StringIndex.trim((String) obj).toString();
        } else {
            s = null;
        }

        if (s == null) s = "";
        return s;
    }

    /**
     * A null header gives false, while a null bytes array throws. An empty header always matches.
     * Example: bytes {1,2,3} with header {1,2} gives true, with header {2} gives false.
     */
    public static boolean bytesStartWith(byte[] bytes, byte[] header) {
        if (header == null || bytes.length < header.length) {
            return false;
        }
        for (int i = 0; i < header.length; i++) {
            if (bytes[i] != header[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Orientations 0 and 1 each build a LayoutOrientationHelper for that axis. Any other value throws
     * IllegalArgumentException.
     */
    public static CompatHelper createForOrientation(androidx.recyclerview.widget.a_2 layoutManager, int orientation) {
        if (orientation == 0) {
            return new LayoutOrientationHelper(layoutManager, orientation);
        }
        if (orientation == 1) {
            return new LayoutOrientationHelper(layoutManager, orientation);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    /**
     * The elapsed time is masked to its low 32 bits, so the difference wraps as an unsigned 32-bit
     * value: current 5 and start 10 give 4294967291, not -5. AudioUtil.scale combines that with
     * 1000000 and the multiplier, rounding down, and the result is added to baseTimeUs.
     */
    public static long addScaledElapsed(int multiplier, long baseTimeUs, long currentTimeUs, long startTimeUs) {
        return baseTimeUs + AudioUtil.scale((currentTimeUs - startTimeUs) & 0xFFFFFFFFL, 1000000L, multiplier, RoundingMode.DOWN);
    }

    public abstract void setDecorEnabled(boolean enabled);

    public abstract void setOptionEnabled(boolean enabled);

    public abstract Typeface createFromFontInfo(Context context, FontFamilyResource fontInfo, Resources resources, int style);

    /**
     * The base version always throws IllegalStateException, so only a subclass that overrides it
     * can serve this call.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFontFiles(Context context, FontFileEntry[] typefaceFiles, int style);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int resourceId, String path);

    public abstract InputFilter[] augmentInputFilters(InputFilter[] filters);

    // -2 selects the default capacity, -1 a conflated channel.
    public static ChannelBuffer createChannel(int capacity, OverflowPolicy onBufferOverflow, int flags) {
        OverflowPolicy overflow;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        // Bit value 2 in flags forces SUSPEND, overriding whatever policy was passed.
        if ((flags & 2) != 0) {
            overflow = suspend;
        } else {
            overflow = onBufferOverflow;
        }

        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity == 0) {
                    if (overflow == suspend) {
                        return new ChannelBuffer(0);
                    }
                    // A rendezvous request with a non-suspend policy becomes a one-slot buffer
                    // with that policy: capacity 0 with DROP_OLDEST gives PolicyChannelBuffer(1,
                    // DROP_OLDEST).
                    return new PolicyChannelBuffer(1, overflow);
                } else if (capacity != Integer.MAX_VALUE) {
                    if (overflow == suspend) {
                        return new ChannelBuffer(capacity);
                    }
                    return new PolicyChannelBuffer(capacity, overflow);
                } else {
                    // Integer.MAX_VALUE yields a plain ChannelBuffer whatever the policy.
                    return new ChannelBuffer(Integer.MAX_VALUE);
                }
            } else if (overflow == suspend) {
                // A conflated channel is one slot that drops the oldest element. It is accepted
                // only when the effective policy is SUSPEND.
                return new PolicyChannelBuffer(1, OverflowPolicy.DROP_OLDEST);
            } else {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
        } else if (overflow == suspend) {
            return new ChannelBuffer(ChannelDefaults.CAPACITY);
        } else {
            // With a non-suspend policy, the default capacity is replaced by a single slot.
            return new PolicyChannelBuffer(1, overflow);
        }
    }

    /**
     * Screenshots are enabled when the lock is off or screenshotAllowed is set. Below API 33
     * nothing is changed.
     */
    public static void updateRecentsScreenshot(MainActivity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.setRecentsScreenshotEnabled(!isAppLockEnabled(activity) || screenshotAllowed);
        }
    }

    /**
     * A lifecycle state below RESUMED means not visible. Otherwise the activity needs window focus
     * or multi-window mode, so a resumed activity in multi-window mode counts even without focus.
     * A null lifecycle or state skips the first check.
     */
    public static boolean isActivityVisible(MainActivity activity) {
        Lifecycle lifecycleOwner = activity.getLifecycle();
        Lifecycle.State state;
        if (lifecycleOwner != null && (state = lifecycleOwner.getCurrentState()) != null
                && state.compareTo(Lifecycle.State.RESUMED) < 0) {
            return false;
        }
        return activity.hasWindowFocus() || activity.isInMultiWindowMode();
    }

    /**
     * The bounds check runs first, so fromIndex -1 throws IndexOutOfBoundsException even when it
     * also exceeds toIndex. Equal indices pass and describe an empty range.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Null arguments stay null and never equal "chat". Other values are trimmed first, so " chat "
     * matches. The trimmed event also matches when CollectionUtils.contains finds it in
     * ChatPush.NOTIFY_TYPES.
     */
    public static boolean isChatSource(String event, String type) {
        String normalizedEvent = event;
        if (normalizedEvent != null) {
            normalizedEvent = StringIndex.trim(normalizedEvent).toString();
        }
        String normalizedType = type;
        if (normalizedType != null) {
            normalizedType = StringIndex.trim(normalizedType).toString();
        }
        return CollectionUtils.contains(ChatPush.NOTIFY_TYPES, normalizedEvent)
                || Intrinsics.areEqual(normalizedEvent, "chat")
                || Intrinsics.areEqual(normalizedType, "chat");
    }

    /**
     * Adds in long so the sum is exact, then checks that it survives narrowing to int.
     * Integer.MAX_VALUE plus 1 gives 2147483648, which narrows to a different value and throws.
     */
    public static int checkedAdd2(int x, int y) {
        long result = ((long) x) + ((long) y);
        boolean valid = ((long) ((int) result)) == result;
        if (!valid) {
            throw new ArithmeticException("overflow: checkedAdd(" + x + ", " + y + ")");
        }
        return (int) result;
    }

    public static byte checkedToByte(long value) {
        // Shifting right by 8 leaves zero only for 0 through 255, so negatives and 256 fail. 200
        // passes and becomes byte -56.
        Preconditions.checkArgument((value >> 8) == 0, "out of range: %s", value);
        return (byte) value;
    }

    /**
     * Runtime exceptions from close propagate, and Errors are never caught; checked exceptions
     * such as IOException are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int array is widened element by element into a new long array. A long array is returned
     * as the same instance. Anything else, null included, gives null.
     */
    public static long[] toLongArray(java.io.Serializable in) {
        int index = 0;
        if (in instanceof int[]) {
            int[] intArr = (int[]) in;
            long[] longArr = new long[intArr.length];
            int j = 0;
            while (index < intArr.length) {
                longArr[j] = (long) intArr[index];
                index++;
                j++;
            }
            return longArr;
        } else if (in instanceof long[]) {
            return (long[]) in;
        } else {
            return null;
        }
    }

    public static boolean isAppLockEnabled(MainActivity activity) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", 0);
        return prefs.getBoolean("enabled", false);
    }

    /**
     * Copies in 8192-byte chunks until read returns -1. Neither stream is flushed or closed here.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int len = input.read(buffer);
            if (len != -1) {
                output.write(buffer, 0, len);
            } else {
                return;
            }
        }
    }

    /**
     * Copies exactly bytesToCopy bytes in chunks of at most 8192: 10000 bytes are read as 8192,
     * then 1808. Zero or negative counts copy nothing.
     */
    public static void copyBytes(ByteReader reader, ByteWriter writer, int bytesToCopy) throws IOException {
        byte[] buffer = new byte[8192];
        int remaining = bytesToCopy;
        while (remaining > 0) {
            int toRead = Math.min(remaining, 8192);
            int read = reader.read(buffer, 0, toRead);
            // A read shorter than asked ends the copy with an IOException. That chunk is not written,
            // while earlier chunks already are.
            if (read != toRead) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            remaining -= read;
            writer.write(buffer, 0, read);
        }
    }


    /**
     * Does nothing if no cover is attached. Otherwise it resets screenshotAllowed and refreshes
     * the recents setting. Clearing the tag means a later applyCover no longer finds this view,
     * even while the runnable posted for the next animation frame is still pending.
     */
    public static void removeCover(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        View cover = decor.findViewWithTag("sodo_meet.app_lock.cover");
        if (cover == null) return;
        screenshotAllowed = false;
        updateRecentsScreenshot(activity);
        cover.setTag(null);
        cover.postOnAnimation(new DispatchRunnable(cover, 13));
    }

    /**
     * The tag gets the "TRuntime." prefix. Formatting and logging happen only when DEBUG (3) is
     * loggable for that tag.
     */
    public static void logDebug(String tag, String message, Object arg) {
        String logTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(message, arg));
        }
    }

    /**
     * Rounds toward positive infinity because the mode is CEILING: 7/2 gives 4, -7/2 gives -3, and
     * 6/3 returns 2 from the exact-remainder branch.
     */
    public static int divideRounded(int numerator, int denominator) {
        int quotient;
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (denominator == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = numerator / denominator;
        int rem = numerator - (denominator * div);
        if (rem == 0) {
            return div;
        }
        // signDiff is 1 when numerator and denominator share a sign and -1 otherwise, giving the
        // step direction away from zero.
        int signDiff = ((numerator ^ denominator) >> 31) | 1;
        switch (mode) {
            case UNNECESSARY:
                Checks.checkExact(rem == 0);
                return div;
            case DOWN:
                return div;
            case FLOOR:
                if (signDiff < 0) {
                    quotient = div + signDiff;
                } else {
                    quotient = div;
                }
                return quotient;
            case UP:
                return div + signDiff;
            case CEILING:
                if (signDiff > 0) {
                    quotient = div + signDiff;
                } else {
                    quotient = div;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // diff compares the remainder with its distance to the next multiple. A positive
                // diff means past halfway, so the result steps one away from zero; a tie or less
                // keeps the truncated quotient.
                int absRem = Math.abs(rem);
                int diff = absRem - (Math.abs(denominator) - absRem);
                if (diff == 0) {
                    RoundingMode paramHalfUp = RoundingMode.HALF_UP;
                    RoundingMode paramHalfEven = RoundingMode.HALF_EVEN;
                    return div;
                } else if (diff > 0) {
                    quotient = 1;
                } else {
                    return div;
                }
                return (quotient * signDiff) + div;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Builds a request for an RTP URI on the wildcard address with the given port, an empty header
     * map, position 0 and length -1.
     */
    public static DataRequest createRtpDataSpec(int port) {
        Uri uri = Uri.parse("rtp://0.0.0.0:" + port);
        Map emptyMap = Collections.EMPTY_MAP;
        return new DataRequest(uri, 1, null, emptyMap, 0L, -1L, null, 0);
    }

    /**
     * Logs only when ERROR (6) is loggable for the prefixed tag.
     */
    public static void logError(String tag, String message, Exception exception) {
        String logTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exception);
        }
    }

    public static boolean isAppLockEnabledAlias(MainActivity activity) {
        return isAppLockEnabled(activity);
    }

    /**
     * With mode UNNECESSARY, the input should be an exact power of two: 8 gives 3, while 6 hands
     * false to Checks.checkExact. Zero and negatives throw IllegalArgumentException.
     */
    public static int log2(int value) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (value > 0) {
            switch (mode) {
                case UNNECESSARY:
                    Checks.checkExact(value > 0 & ((value - 1) & value) == 0);
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    // Ceiling log2, for example 5: 32 minus the 29 leading zeros of 4 gives 3.
                    return 32 - Integer.numberOfLeadingZeros(value - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int leadingZeros = Integer.numberOfLeadingZeros(value);
                    // -1257966797 is 0xB504F333, the square root of two scaled by 2^31.
                    return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - value) >>> 31);
                default:
                    throw new AssertionError();
            }
            // Floor log2: 8 has 28 leading zeros, giving 3.
            return 31 - Integer.numberOfLeadingZeros(value);
        }
        throw new IllegalArgumentException("x (" + value + ") must be > 0");
    }

    /**
     * Suppliers already wrapped in either wrapper are returned unchanged, so repeated calls never
     * stack wrappers. Serializable delegates get the serializable wrapper.
     */
    public static Supplier wrapSupplier(Supplier delegate) {

        return !(delegate instanceof WrappedSupplier)
                ? (!(delegate instanceof SerializableWrappedSupplier)
                ? (delegate instanceof java.io.Serializable 
						? new SerializableWrappedSupplier(delegate) 
						: new WrappedSupplier(delegate))
                : delegate)
                : delegate;
    }

    /**
     * Reduces into 0..65535 even for negatives: -1 % 65536 is -1, so 65535 is returned.
     */
    public static int positiveMod(int value) {
        int remainder = value % 65536;
        if (remainder < 0) {
            return remainder + 65536;
        }
        return remainder;
    }
}
