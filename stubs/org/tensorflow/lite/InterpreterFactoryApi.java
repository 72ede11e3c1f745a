// Stand-in for TensorFlow Lite's InterpreterFactoryApi, the type a runtime's InterpreterFactoryImpl has.
package org.tensorflow.lite;

public interface InterpreterFactoryApi {
}
