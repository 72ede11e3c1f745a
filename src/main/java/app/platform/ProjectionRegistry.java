/*
 * Holds screen-projection sessions keyed by track id in a HashMap, an optional MethodChannel for
 * events, a Handler bound to the main looper, and a factory function.
 */
package app.platform;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.HashMap;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function0;

public final class ProjectionRegistry {
    public MethodChannel channel;

    public final Function0 factory;

    public final Handler mainHandler;

    public final HashMap sessions;

    public ProjectionRegistry() {
        this(new processing.DefaultProcessor(21));
    }

    public ProjectionRegistry(Function0 factory) {
        this.factory = factory;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sessions = new HashMap();
    }

    /**
     * getDeclaredField searches only the target's runtime class, not its superclasses. A field
     * declared higher up throws NoSuchFieldException.
     */
    public static Object getPrivateField(Object target, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
