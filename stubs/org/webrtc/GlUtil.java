// Stand-in for WebRTC's GlUtil: no GL runs here, so texture names come from a counter.
package org.webrtc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class GlUtil {
    static final AtomicInteger NAMES = new AtomicInteger();

    public static int generateTexture(int target) {
        // Ignores target; WebRTC generates a GL texture name and sets its filtering.
        return NAMES.incrementAndGet();
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        return buffer;
    }
}
