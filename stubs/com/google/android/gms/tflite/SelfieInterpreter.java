// Stand-in for a TFLite interpreter running the selfie-segmentation model (no TFLite here): RGB floats [1,h,w,3] in, a person mask [1,h,w,1] out, here each pixel's brightness.
package com.google.android.gms.tflite;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class SelfieInterpreter implements c_2 {
    private final int[] input;
    private final int[] output;
    public boolean closed;

    public SelfieInterpreter(int height, int width) {
        input = new int[] {1, height, width, 3};
        output = new int[] {1, height, width, 1};
    }

    @Override
    public void m(Object in, Object out) {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        FloatBuffer rgb = ((ByteBuffer) in).asFloatBuffer();
        FloatBuffer mask = ((ByteBuffer) out).asFloatBuffer();
        for (int i = 0; i < input[1] * input[2]; i++) {
            mask.put(i, 0.299f * rgb.get(3 * i) + 0.587f * rgb.get(3 * i + 1) + 0.114f * rgb.get(3 * i + 2));
        }
    }

    @Override
    public Tensor g() {
        return () -> input.clone();
    }

    @Override
    public Tensor k() {
        return () -> output.clone();
    }

    @Override
    public void close() {
        closed = true;
    }
}
