// Stand-in for TFLite's TfLiteInitializationOptions: as a module request it always asks for the TFLite module (a), and for the GPU one with GPU delegate support (b).
package n8;

public final class c_2 extends a_2 {
    public final boolean gpuDelegateSupport;
    public final boolean second;

    public c_2(boolean gpuDelegateSupport, boolean second) {
        this.gpuDelegateSupport = gpuDelegateSupport;
        this.second = second;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public boolean b() {
        return gpuDelegateSupport;
    }
}
