// Stand-in for the TFLite-in-Play-services feature constant: the optional GPU delegate module.
package d8;

public final class f_2 {
    public static final j7.d_2 a = new j7.d_2("tflite_gpu", 1);
}
