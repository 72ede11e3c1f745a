/*
 * Immutable carrier of a long and a logger object that native code reads through the UsedByNative
 * getters.
 */
package app.dynamite;

import com.google.android.apps.common.proguard.UsedByNative;

public final class InitHandle {
    public final long tflApi;
    public final Object logger;

    @UsedByNative("NativeInitializationHandleInternal_gen.cc")
    public Object getLogger() {
        return this.logger;
    }

    @UsedByNative("NativeInitializationHandleInternal_gen.cc")
    public long getTflApi() {
        return this.tflApi;
    }

    /**
     * Returns a constant, so native callers always get false here whatever values the handle
     * holds.
     */
    @UsedByNative("NativeInitializationHandleInternal_gen.cc")
    public boolean shouldUseInitV2() {
        return false;
    }

    public InitHandle(long tflApi, Object logger) {
        this.tflApi = tflApi;
        this.logger = logger;
    }
}
