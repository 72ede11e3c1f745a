// Stand-in for TFLite's TfLiteInitializationOptions.
package n8;

public final class c_2 {
    public final boolean gpuDelegateSupport;
    public final boolean second;

    public c_2(boolean gpuDelegateSupport, boolean second) {
        this.gpuDelegateSupport = gpuDelegateSupport;
        this.second = second;
    }
}
