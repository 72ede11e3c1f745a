// Stand-in for TensorFlow Lite's TensorFlowLite: its logger, and init (a()), which has no native runtime to load here.
package org.tensorflow.lite;

import java.util.logging.Logger;

public final class TensorFlowLite {
    public static final Logger a = Logger.getLogger("org.tensorflow.lite.TensorFlowLite");

    public static void a() {
        // Always throws; TensorFlow Lite's init loads the native library and throws only when that
        // fails.
        throw new UnsatisfiedLinkError("No TensorFlow Lite native runtime in this build");
    }
}
