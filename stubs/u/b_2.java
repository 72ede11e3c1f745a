// Stand-in for androidx.core's ActivityRecreator: the main-thread handler and the framework members that API 26-27 recreate through.
package u;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class b_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThread = type("android.app.ActivityThread");
    /** Activity.mMainThread and Activity.mToken. */
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    /** ActivityThread.performStopActivity in its two forms, and requestRelaunchActivity. */
    public static final Method d = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method e = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method f = method("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
            int.class, boolean.class, android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class);

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameters) {
        try {
            Method method = activityThread.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
