// Stand-in for Flutter's FlutterLoader: holds the engine's JNI (f).
package ub;

public final class e_2 {
    public final io.flutter.embedding.engine.FlutterJNI f;

    public e_2(io.flutter.embedding.engine.FlutterJNI jni) {
        this.f = jni;
    }
}
