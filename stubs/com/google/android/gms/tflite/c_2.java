// Stand-in for the TFLite InterpreterApi of Play services: m runs the model from an input buffer into an output buffer; g and k are the input and output tensors.
package com.google.android.gms.tflite;

public interface c_2 extends AutoCloseable {
    void m(Object input, Object output);

    Tensor g();

    Tensor k();

    @Override
    void close();

    interface Tensor {
        int[] shape();
    }
}
