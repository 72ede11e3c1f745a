// Stand-in for the measurement storage's temporary-file counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicLong;

public final class mg {
    public static final AtomicLong a = new AtomicLong();
}
