// Stand-in for the TFLite InterpreterApi of Play services: m runs the model from an input buffer into an output buffer.
package com.google.android.gms.tflite;

public interface c_2 {
    void m(Object input, Object output);
}
