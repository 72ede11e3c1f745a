// Stand-in for TensorFlow Lite's TensorFlowLite: its logger.
package org.tensorflow.lite;

import java.util.logging.Logger;

public final class TensorFlowLite {
    public static final Logger a = Logger.getLogger("org.tensorflow.lite.TensorFlowLite");
}
