// Stand-in for the tracer's hook for a failure inside a traced call.
package com.google.android.gms.internal.measurement;

public final class ph {
    public static void a(Throwable t) {
        android.util.Log.d("Tracer", "Failure in traced call", t);
    }
}
