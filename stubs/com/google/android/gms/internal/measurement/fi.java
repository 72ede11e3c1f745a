// Stand-in for the current thread's trace slot.
package com.google.android.gms.internal.measurement;

public final class fi {
    public gi a;
}
