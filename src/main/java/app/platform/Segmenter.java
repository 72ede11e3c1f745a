/*
 * Turns a Bitmap into a segmentation mask. The frame is scaled to the model's input size and its
 * RGB channels are packed as floats. The interpreter is run, and each float output is clamped and
 * converted into one byte per mask cell. The pixel array and both direct buffers are allocated
 * once in the constructor and reused on every call, so calls share that state. Any failure yields
 * null instead of a mask.
 */
package app.platform;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import kotlin.ranges.RangesKt;

public final class Segmenter {
    public final com.google.android.gms.tflite.c_2 interpreter;

    public final ByteBuffer inputBuffer;

    public final ByteBuffer outputBuffer;

    public final int[] pixels;

    public final int inputHeight;

    public final int inputWidth;

    public final int outputHeight;

    public final int outputWidth;

    public Segmenter(com.google.android.gms.tflite.c_2 interpreter, int inputWidth, int inputHeight, int outputWidth, int outputHeight) {
        this.interpreter = interpreter;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        // The input holds 3 floats of 4 bytes per pixel, so 256x256 needs 786432 bytes. The output
        // holds one float per mask cell.
        this.inputBuffer = ByteBuffer.allocateDirect((inputWidth * inputHeight) * 3 * 4).order(ByteOrder.nativeOrder());
        this.outputBuffer = ByteBuffer.allocateDirect((outputWidth * outputHeight) * 4).order(ByteOrder.nativeOrder());
        this.pixels = new int[inputWidth * inputHeight];
    }

    public final SegmentationMask segment(Bitmap frame) {
        Bitmap createScaledBitmap;
        try {
            int frameWidth = frame.getWidth();
            int height = this.inputHeight;
            int width = this.inputWidth;
            // The frame is scaled only when its size differs. The scaled copy is recycled once its
            // pixels are read, and the caller's bitmap is never recycled.
            if (frameWidth == width && frame.getHeight() == height) {
                createScaledBitmap = frame;
            } else {
                createScaledBitmap = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            int[] target = this.pixels;
            int stride = this.inputWidth;
            // With stride equal to inputWidth, pixels is filled row-major, one int per input
            // pixel.
            createScaledBitmap.getPixels(target, 0, stride, 0, 0, stride, this.inputHeight);
            if (createScaledBitmap != frame) {
                createScaledBitmap.recycle();
            }
            ((Buffer) this.inputBuffer).rewind();
            int[] argb = this.pixels;
            int length = argb.length;
            // RGB channels as floats in [0, 1], alpha dropped
            for (int index = 0; index < length; index++) {
                int pixel = argb[index];
                // Example: pixel 0xFF336699 yields 51/255=0.2, 102/255=0.4 and 153/255=0.6.
                this.inputBuffer.putFloat(((pixel >> 16) & 255) / 255.0f);
                this.inputBuffer.putFloat(((pixel >> 8) & 255) / 255.0f);
                this.inputBuffer.putFloat((pixel & 255) / 255.0f);
            }
            ((Buffer) this.inputBuffer).rewind();
            ((Buffer) this.outputBuffer).rewind();
            // Both buffers are rewound beforehand, so the interpreter reads and writes from
            // position 0.
            this.interpreter.m(this.inputBuffer, this.outputBuffer);
            ((Buffer) this.outputBuffer).rewind();
            FloatBuffer maskBuf = this.outputBuffer.asFloatBuffer();
            int maskWidth = this.outputWidth;
            int maskHeight = this.outputHeight;
            int count = maskWidth * maskHeight;
            byte[] mask = new byte[count];
            for (int index = 0; index < count; index++) {
                // Each value is clamped to [0,1], scaled to 0..255 and truncated, so 0.5 becomes
                // 127. Bytes above 127 are stored signed, with 255 kept as -1, so reading them as
                // unsigned needs & 0xFF.
                mask[index] = (byte) (int) (RangesKt.coerceIn(maskBuf.get(index), 0.0f, 1.0f) * 255.0f);
            }
            return new SegmentationMask(mask, maskWidth, maskHeight);
        } catch (Throwable error) {
            // Callers receive null on any failure, including interpreter errors and bitmap
            // scaling.
            Log.w("BackgroundBlur", "segment failed", error);
            return null;
        }
    }
}
