// Stand-in for the TFLite-in-Play-services native runtime; the runtime hands it in.
package inference;

public abstract class NativeRuntime {
    public abstract void initializeNative(Object settings);
}
